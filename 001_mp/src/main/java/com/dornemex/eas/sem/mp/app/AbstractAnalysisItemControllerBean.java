/*
 * Server-side base for the AnalysisItem controller. It offers a collection read, an add and a
 * delete, each wrapped around a protected DataBaseControllerBean worker in the same order of
 * steps. First a ServiceContext is built from a fixed metadata key and the call arguments, then
 * the before-hooks run. The worker is called only if no hook requested a break, after which the
 * after-hooks run and service state is always cleaned up. The DataBase, ObjectBase and CoreBase
 * getters all reuse the typed read.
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
import com.dornemex.eas.sem.mp.AnalysisItemCollection;
import com.dornemex.eas.sem.mp.AnalysisItemInfo;

public abstract class AbstractAnalysisItemControllerBean extends DataBaseControllerBean implements AnalysisItemController
{
    protected AbstractAnalysisItemControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Type code for the entity this controller handles; subclasses inherit it as is.
        return new BOSObjectType("1B7917AC");
    }

    public AnalysisItemCollection getAnalysisItemCollection(Context context, EntityViewInfo entityviewinfo) throws BOSException
    {
        try {
            // Each operation uses its own metadata key, and the hooks receive the same context and
            // view array that the worker uses.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3a7f9702-6ca6-3fc0-613c-a4d1cca95318"), new Object[]{context, entityviewinfo});
            invokeServiceBefore(svcCtx);
            // If a before-hook breaks, the read is skipped and the method returns whatever the
            // ServiceContext already holds.
            if (!svcCtx.invokeBreak()) {
                // The collection worker is the only one that also receives the ServiceContext.
                AnalysisItemCollection retValue = (AnalysisItemCollection)_getCollection(context, svcCtx, entityviewinfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result comes out of the ServiceContext after the after-hooks, so what they leave
            // there is what the caller gets.
            return (AnalysisItemCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // No rollback marking on read errors; only addnew and delete call setRollbackOnly.
            throw ex;
        }
        finally {
            // The finally block clears service state after success, break or exception alike.
            super.cleanUpServiceState();
        }
    }

    public IObjectPK addnew(Context context, AnalysisItemInfo analysisiteminfo) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("88f28a5f-b056-e2ac-ff64-685056730bef"), new Object[]{context, analysisiteminfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK retValue = (IObjectPK)_addnew(context, analysisiteminfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Both BOSException and EASBizException mark the transaction rollback-only before
            // rethrowing, so a failed add is never committed with it.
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
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3fed08ee-8524-f87e-8026-17e65fda20e5"), new Object[]{context, iobjectpk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // A delete returns nothing, so no return value is set on the ServiceContext.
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
        // Every base-type getter routes through getAnalysisItemCollection, hooks included, and
        // cast only re-types its result.
        return (DataBaseCollection)getAnalysisItemCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getAnalysisItemCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getAnalysisItemCollection(ctx, view).cast(CoreBaseCollection.class);
    }
}
