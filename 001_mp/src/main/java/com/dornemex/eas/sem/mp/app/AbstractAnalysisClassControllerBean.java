/*
 * Server-side base for the AnalysisClass controller. Its three public operations, collection read,
 * add and delete, each wrap a protected worker from DataBaseControllerBean in the same service
 * pipeline. The pipeline builds a ServiceContext from a fixed metadata key and the call arguments,
 * runs the before-hooks, and then runs the worker unless a hook asked for a break. It then runs
 * the after-hooks and always clears service state. The three base-type collection getters all
 * funnel into the typed read.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.sem.mp.AnalysisClassCollection;
import com.dornemex.eas.sem.mp.AnalysisClassInfo;

public abstract class AbstractAnalysisClassControllerBean extends DataBaseControllerBean implements AnalysisClassController
{
    protected AbstractAnalysisClassControllerBean()
    {
    }

    /**
     * Fixed type code for the entity this controller serves; concrete subclasses inherit it.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("B9D664DB");
    }

    public AnalysisClassCollection getAnalysisClassCollection(Context context, EntityViewInfo entityviewinfo) throws BOSException
    {
        try {
            // Each operation has its own metadata key, and the argument array lets the hooks see
            // the same context and view that the worker gets.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("28e734f8-a357-667f-406e-c143bab34b61"), new Object[]{context, entityviewinfo});
            invokeServiceBefore(svcCtx);
            // When a before-hook requests a break, the worker is skipped and the caller gets
            // whatever return value the ServiceContext already holds.
            if (!svcCtx.invokeBreak()) {
                // Unlike _addnew and _delete, the collection worker is also handed the
                // ServiceContext.
                AnalysisClassCollection retValue = (AnalysisClassCollection)_getCollection(context, svcCtx, entityviewinfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is read back from the ServiceContext after the after-hooks have run, not
            // taken from retValue.
            return (AnalysisClassCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Read failures are rethrown without setRollbackOnly, unlike the two write operations.
            throw ex;
        }
        finally {
            // Runs on every exit path, whether normal, break or exception, so this call's service
            // state is cleared before the bean is used again.
            super.cleanUpServiceState();
        }
    }

    public IObjectPK addnew(Context context, AnalysisClassInfo analysisclassinfo) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f7bb966a-86db-853f-4058-e5798efe8b65"), new Object[]{context, analysisclassinfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK retValue = (IObjectPK)_addnew(context, analysisclassinfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Marking the transaction rollback-only before rethrowing means a failed insert cannot
            // be committed by the surrounding transaction.
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public void delete(Context context, IObjectPK iobjectpk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6d7656b4-5d41-a6be-18d0-4d1f1db76cf8"), new Object[]{context, iobjectpk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // delete returns nothing, so no return value is stored in the ServiceContext.
                _delete(context, iobjectpk);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        // All three base-type getters go through getAnalysisClassCollection and its hooks; cast
        // only re-types the result to the requested collection class.
        return (DataBaseCollection)getAnalysisClassCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getAnalysisClassCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getAnalysisClassCollection(ctx, view).cast(CoreBaseCollection.class);
    }
}
