/*
 * Base server controller for read access to solution-KPI relation records, built on
 * CoreBaseControllerBean. It offers single-record reads by key, by key with a selector, or by OQL,
 * and collection reads by view, by OQL or unfiltered. Each call builds a ServiceContext from a
 * constant metadata key and its arguments, and runs invokeServiceBefore. Unless the context
 * reports a break, it calls the inherited _getValue or _getCollection, then runs
 * invokeServiceAfter. It returns what the context holds. No method calls setRollbackOnly, and
 * cleanUpServiceState runs in every case.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.sem.mp.SolutionRelaKPICollection;
import com.dornemex.eas.sem.mp.SolutionRelaKPIInfo;

public abstract class AbstractSolutionRelaKPIControllerBean extends CoreBaseControllerBean implements SolutionRelaKPIController
{
    protected AbstractSolutionRelaKPIControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Business object type used by the inherited CoreBaseControllerBean code for this entity;
        // keep it as it stands.
        return new BOSObjectType("6BE42EC6");
    }

    public SolutionRelaKPIInfo getSolutionRelaKPIInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The argument array order ctx, pk is what the service steps see for this metadata
            // key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1e5d1797-4a20-f28b-23b0-a08ff8e491db"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // On a break this read is skipped and the caller gets whatever the before step
                // left in the context.
                SolutionRelaKPIInfo retValue = (SolutionRelaKPIInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (SolutionRelaKPIInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Exceptions are rethrown unchanged and the transaction is not marked for rollback,
            // since every operation here only reads.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs after success, break or failure, so no service state from this call remains on
            // the bean.
            super.cleanUpServiceState();
        }
    }

    public SolutionRelaKPIInfo getSolutionRelaKPIInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector travels with the key to _getValue and appears third in the argument
            // array.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("64b79580-0aa8-fcf4-158f-7d8edb1eacde"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                SolutionRelaKPIInfo retValue = (SolutionRelaKPIInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (SolutionRelaKPIInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public SolutionRelaKPIInfo getSolutionRelaKPIInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // OQL form of the single read; the string reaches _getValue without change.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2a117b71-a483-42a4-c7c6-af683d0c4b9d"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                SolutionRelaKPIInfo retValue = (SolutionRelaKPIInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (SolutionRelaKPIInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public SolutionRelaKPICollection getSolutionRelaKPICollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b7fbf7e0-39b0-c200-f509-06470ccabd72"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The context object is passed into _getCollection alongside the view, and the
                // result can be replaced by the after step.
                SolutionRelaKPICollection retValue = (SolutionRelaKPICollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (SolutionRelaKPICollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public SolutionRelaKPICollection getSolutionRelaKPICollection(Context ctx) throws BOSException
    {
        try {
            // Unfiltered collection read: only ctx is in the argument array given to the service
            // steps.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8493270d-99dc-9c86-0742-8f4b21683584"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                SolutionRelaKPICollection retValue = (SolutionRelaKPICollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (SolutionRelaKPICollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public SolutionRelaKPICollection getSolutionRelaKPICollection(Context ctx, String oql) throws BOSException
    {
        try {
            // Collection read filtered by an OQL string; only BOSException is declared and it
            // propagates unchanged.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("875adac6-3684-aa50-fceb-102604f8925d"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                SolutionRelaKPICollection retValue = (SolutionRelaKPICollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (SolutionRelaKPICollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Each of the three getters below runs the matching getSolutionRelaKPICollection overload
     * once, including its service steps. It then presents the result as a CoreBaseCollection
     * through the collection's cast method.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getSolutionRelaKPICollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getSolutionRelaKPICollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getSolutionRelaKPICollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
