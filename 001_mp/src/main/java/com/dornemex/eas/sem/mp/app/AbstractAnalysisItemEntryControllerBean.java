/*
 * Server-side base for the AnalysisItemEntry controller. A collection read, an add and a delete
 * each run a protected DataBaseControllerBean worker inside a fixed service sequence. The sequence
 * builds a ServiceContext from a per-operation metadata key and the arguments, and runs the
 * before-hooks. It calls the worker only when no break was signalled, then runs the after-hooks
 * and finally clears service state. The three base-class collection getters simply re-type the
 * result of the typed read.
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
import com.dornemex.eas.sem.mp.AnalysisItemEntryCollection;
import com.dornemex.eas.sem.mp.AnalysisItemEntryInfo;

public abstract class AbstractAnalysisItemEntryControllerBean extends DataBaseControllerBean implements AnalysisItemEntryController
{
    protected AbstractAnalysisItemEntryControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Fixed type code identifying the entity served; inherited by subclasses.
        return new BOSObjectType("A6F67ECF");
    }

    public AnalysisItemEntryCollection getAnalysisItemEntryCollection(Context context, EntityViewInfo entityviewinfo) throws BOSException
    {
        try {
            // Metadata key plus argument array go into the ServiceContext, so both sets of hooks
            // see exactly the inputs the worker receives.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b9bf5954-b544-9121-9c90-2ac0274a57c3"), new Object[]{context, entityviewinfo});
            invokeServiceBefore(svcCtx);
            // A before-hook break skips the worker, and the caller gets the return value the
            // ServiceContext already carries.
            if (!svcCtx.invokeBreak()) {
                // Unlike _addnew and _delete, the collection worker is also passed the
                // ServiceContext.
                AnalysisItemEntryCollection retValue = (AnalysisItemEntryCollection)_getCollection(context, svcCtx, entityviewinfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The returned collection is read from the ServiceContext after the after-hooks, not
            // from retValue.
            return (AnalysisItemEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // A failure in the read is rethrown with no setRollbackOnly call, unlike the write
            // operations.
            throw ex;
        }
        finally {
            // Service state is cleaned up on every exit, including a break or an exception.
            super.cleanUpServiceState();
        }
    }

    public IObjectPK addnew(Context context, AnalysisItemEntryInfo analysisitementryinfo) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e65526f3-6e16-9fb2-f6a5-d9733a9c952b"), new Object[]{context, analysisitementryinfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK retValue = (IObjectPK)_addnew(context, analysisitementryinfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Both checked exception types set rollback-only before rethrowing, so the surrounding
            // transaction cannot commit a failed add.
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
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a18d1969-04a9-9e12-61b0-614a74fd0a3d"), new Object[]{context, iobjectpk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // delete yields no result, so no return value is stored in the ServiceContext.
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
        // All three base-type getters go through getAnalysisItemEntryCollection and its hooks;
        // cast only changes the declared collection type.
        return (DataBaseCollection)getAnalysisItemEntryCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getAnalysisItemEntryCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getAnalysisItemEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }
}
