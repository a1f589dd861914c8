/*
 * Creates, deletes by key and lists calculation schema item records through the platform's
 * service-context pipeline. Each public method builds a ServiceContext from its own metadata key
 * and arguments, then runs invokeServiceBefore. Unless invokeBreak is true, it calls the protected
 * underscore method, then runs invokeServiceAfter and hands back the value held by the context.
 * Failed writes call setRollbackOnly before rethrowing; the list getter only rethrows, and
 * cleanUpServiceState closes every call.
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
import com.dornemex.eas.sem.mp.DWCalculateSchemaItemCollection;
import com.dornemex.eas.sem.mp.DWCalculateSchemaItemInfo;

public abstract class AbstractDWCalculateSchemaItemControllerBean extends DataBaseControllerBean implements DWCalculateSchemaItemController
{
    protected AbstractDWCalculateSchemaItemControllerBean()
    {
    }

    /**
     * Each call returns a new BOSObjectType built from the same fixed key.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("284B489B");
    }

    /**
     * The key returned comes from the context after invokeServiceAfter, not straight from _addnew.
     */
    public IObjectPK addnew(Context ctx, DWCalculateSchemaItemInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("564d876c-dbc3-3224-fa4e-f212c0d8dc6f"), new Object[]{ctx, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK retValue = (IObjectPK)_addnew(ctx, model);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Reached only for the two caught exception types; unchecked exceptions bypass
            // setRollbackOnly and go straight to the finally block.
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

    /**
     * Stores no return value on the context; a break reported by invokeBreak skips _delete
     * silently and the method returns normally.
     */
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8453f869-2172-ddb7-50f6-b59ff8b87ddc"), new Object[]{ctx, pk});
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

    /**
     * The view is passed unchanged into both the context arguments and _getCollection.
     */
    public DWCalculateSchemaItemCollection getDWCalculateSchemaItemCollection(Context ctx, EntityViewInfo viewInfo) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("200f40f0-0dea-97f3-2710-7dcc63ae55e4"), new Object[]{ctx, viewInfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DWCalculateSchemaItemCollection retValue = (DWCalculateSchemaItemCollection)_getCollection(ctx, svcCtx, viewInfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DWCalculateSchemaItemCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // No setRollbackOnly here: read failures are only rethrown.
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * The three base-type getters share one query path, so each call runs the hooks once before
     * casting the typed collection.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getDWCalculateSchemaItemCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getDWCalculateSchemaItemCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getDWCalculateSchemaItemCollection(ctx, view).cast(CoreBaseCollection.class);
    }
}
