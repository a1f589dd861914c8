/*
 * Server-side base for the AnalysisItemClass controller. It defines a collection read, add and
 * delete, each of which runs a protected DataBaseControllerBean worker inside a fixed service
 * sequence. That sequence creates a ServiceContext from an operation-specific metadata key and the
 * arguments, runs the before-hooks, and runs the worker unless a break was requested. It then runs
 * the after-hooks and clears service state in a finally block. The three base-class collection
 * getters delegate to the typed read.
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
import com.dornemex.eas.sem.mp.AnalysisItemClassCollection;
import com.dornemex.eas.sem.mp.AnalysisItemClassInfo;

public abstract class AbstractAnalysisItemClassControllerBean extends DataBaseControllerBean implements AnalysisItemClassController
{
    protected AbstractAnalysisItemClassControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Fixed type code naming this controller's entity; inherited unchanged by subclasses.
        return new BOSObjectType("671DA766");
    }

    public AnalysisItemClassCollection getAnalysisItemClassCollection(Context context, EntityViewInfo entityviewinfo) throws BOSException
    {
        try {
            // Every operation carries its own metadata key, and the argument array is stored so
            // the hooks observe the same context and view as the worker.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e51c00e2-298c-0846-7197-9fa65eabef9c"), new Object[]{context, entityviewinfo});
            invokeServiceBefore(svcCtx);
            // A break signalled by a before-hook bypasses the worker; the caller then receives
            // whatever return value the ServiceContext holds.
            if (!svcCtx.invokeBreak()) {
                // Only the collection worker also receives the ServiceContext; _addnew and _delete
                // get just the context and argument.
                AnalysisItemClassCollection retValue = (AnalysisItemClassCollection)_getCollection(context, svcCtx, entityviewinfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The value is taken from the ServiceContext once the after-hooks finish, not from the
            // local retValue.
            return (AnalysisItemClassCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Failed reads propagate without setRollbackOnly, whereas addnew and delete mark the
            // transaction first.
            throw ex;
        }
        finally {
            // Executes on every path out of the method, so this call's service state is always
            // cleared.
            super.cleanUpServiceState();
        }
    }

    public IObjectPK addnew(Context context, AnalysisItemClassInfo analysisitemclassinfo) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e91a64e0-5bad-9b9c-d24a-84068d30389d"), new Object[]{context, analysisitemclassinfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK retValue = (IObjectPK)_addnew(context, analysisitemclassinfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Rollback-only is set for both checked exception types before rethrowing, so the
            // enclosing transaction cannot commit a failed add.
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
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0625429d-6c42-cdc0-3bbc-b3b43f6733ba"), new Object[]{context, iobjectpk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // delete has no result, so the ServiceContext gets no return value.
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
        // The base-type getters all go through getAnalysisItemClassCollection and its hooks, with
        // cast used only to change the collection type.
        return (DataBaseCollection)getAnalysisItemClassCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getAnalysisItemClassCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getAnalysisItemClassCollection(ctx, view).cast(CoreBaseCollection.class);
    }
}
