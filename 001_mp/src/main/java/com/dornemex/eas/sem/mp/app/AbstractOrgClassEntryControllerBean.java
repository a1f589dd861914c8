/*
 * Base server controller for org class entry records that routes add, delete and view-based
 * queries through the service framework. Each public call builds a ServiceContext from a constant
 * metadata key and the call's arguments. It runs invokeServiceBefore, then calls the inherited
 * underscore implementation unless the context reports a break, then runs invokeServiceAfter. It
 * returns whatever the context holds at that point. Writes mark the transaction rollback-only when
 * they fail. The three base-collection getters all funnel into getOrgClassEntryCollection.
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
import com.dornemex.eas.sem.mp.OrgClassEntryCollection;
import com.dornemex.eas.sem.mp.OrgClassEntryInfo;

public abstract class AbstractOrgClassEntryControllerBean extends DataBaseControllerBean implements OrgClassEntryController
{
    protected AbstractOrgClassEntryControllerBean()
    {
    }

    /**
     * Gives the inherited DataBaseControllerBean code the business object type for this entity;
     * keep the value exactly as it stands.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("5D3E24A8");
    }

    public IObjectPK addnew(Context ctx, OrgClassEntryInfo model) throws BOSException, EASBizException
    {
        try {
            // The argument array keeps the order ctx, model, matching the method signature,
            // because it is what the service steps receive for this metadata key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("22c49373-9e28-3178-1050-ca3ec5afd5b9"), new Object[]{ctx, model});
            invokeServiceBefore(svcCtx);
            // When the before step sets the break flag, _addnew is skipped and the key returned
            // below is whatever the context already holds instead of a newly created one.
            if (!svcCtx.invokeBreak()) {
                IObjectPK retValue = (IObjectPK)_addnew(ctx, model);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Both checked exceptions mark the current transaction rollback-only before
            // rethrowing, so a failed insert is not committed.
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            // Runs on success, break and failure alike, so service state from this call is cleared
            // before the bean handles its next call.
            super.cleanUpServiceState();
        }
    }

    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1e54e854-6826-aa0f-f5c3-d64438b0219c"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Nothing is stored as a return value here because delete is void; only the side
                // effect of _delete matters.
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

    public OrgClassEntryCollection getOrgClassEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f71d77a8-6d68-7e33-e1d0-2021a6d018d9"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The service context itself is passed to _getCollection along with the view. A
                // failure in this read is rethrown without setRollbackOnly.
                OrgClassEntryCollection retValue = (OrgClassEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (OrgClassEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        // Goes through the full service sequence of getOrgClassEntryCollection once, then presents
        // the typed result as the requested base collection type through its cast method.
        return (DataBaseCollection)getOrgClassEntryCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getOrgClassEntryCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getOrgClassEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }
}
