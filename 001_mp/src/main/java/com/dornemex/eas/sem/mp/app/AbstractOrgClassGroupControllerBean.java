/*
 * Base server controller for org class group records. It exposes add, single delete, delete by an
 * ids string and view-based queries. Every public operation follows the same order: it creates a
 * ServiceContext from a constant metadata key and the arguments, and runs invokeServiceBefore.
 * Unless the context signals a break, it calls the inherited underscore method and stores the
 * result. It then runs invokeServiceAfter and returns the stored value. cleanUpServiceState always
 * runs last. Write operations call setRollbackOnly on a BOSException or EASBizException. The query
 * does not. The base-collection getters reuse the typed query.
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
import com.dornemex.eas.sem.mp.OrgClassGroupCollection;
import com.dornemex.eas.sem.mp.OrgClassGroupInfo;

public abstract class AbstractOrgClassGroupControllerBean extends DataBaseControllerBean implements OrgClassGroupController
{
    protected AbstractOrgClassGroupControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Business object type handed to the inherited DataBaseControllerBean logic for this
        // entity; keep it as it stands.
        return new BOSObjectType("BDFBF430");
    }

    public IObjectPK addnew(Context ctx, OrgClassGroupInfo model) throws BOSException, EASBizException
    {
        try {
            // Each operation uses its own constant metadata key, so the service steps can tell
            // addnew, both delete overloads and the query apart.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("befd409d-b3bf-19e2-9aa0-e5f135b5a4cb"), new Object[]{ctx, model});
            invokeServiceBefore(svcCtx);
            // On a break, _addnew never runs and the caller receives whatever key the context
            // already holds.
            if (!svcCtx.invokeBreak()) {
                IObjectPK retValue = (IObjectPK)_addnew(ctx, model);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Marking rollback-only before rethrowing keeps a partly written group from being
            // committed with the surrounding transaction.
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            // The finally block runs even after a break or an exception, so leftover service state
            // cannot reach a later call.
            super.cleanUpServiceState();
        }
    }

    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("80153e2c-b152-f4b8-f444-66b672b25aae"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _delete(ctx, pk);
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

    public OrgClassGroupCollection getOrgClassGroupCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("be8864ee-78a2-43c0-2060-51ebaaa98ba7"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The context is passed into _getCollection as well as the view. Failures here
                // propagate unchanged with no rollback mark.
                OrgClassGroupCollection retValue = (OrgClassGroupCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (OrgClassGroupCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Overload that takes all keys in one String and returns an array of IObjectPK. How the string
     * is read is left to the inherited _delete(Context, String).
     */
    public IObjectPK[] delete(Context ctx, String ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a6fc0113-186c-3b0c-8c9b-0705a59af16b"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The array from _delete is stored in the context, so the after step can read or
                // replace it before it is returned.
                IObjectPK[] retValue = (IObjectPK[])_delete(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // A failure partway through a multi-key delete marks the whole transaction for
            // rollback, so earlier deletions in the same call are not committed either.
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
        // The three getters below each run the full service sequence of getOrgClassGroupCollection
        // once and only change the static type through cast.
        return (DataBaseCollection)getOrgClassGroupCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getOrgClassGroupCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getOrgClassGroupCollection(ctx, view).cast(CoreBaseCollection.class);
    }
}
