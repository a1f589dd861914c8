/*
 * Creates, deletes and lists calculation schema records, wrapping each call in the platform's
 * service-context pipeline. Every public method builds a ServiceContext from its own metadata key
 * and its arguments, then runs invokeServiceBefore. Unless invokeBreak reports true, it calls the
 * protected underscore method, then runs invokeServiceAfter and returns the value the context
 * holds. Write operations call setRollbackOnly when a BOSException or EASBizException escapes, but
 * the list getter does not. cleanUpServiceState always runs last, and the base-typed collection
 * getters delegate to the typed list getter and cast its result.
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
import com.dornemex.eas.sem.mp.DWCalculateSchemaCollection;
import com.dornemex.eas.sem.mp.DWCalculateSchemaInfo;

public abstract class AbstractDWCalculateSchemaControllerBean extends DataBaseControllerBean implements DWCalculateSchemaController
{
    protected AbstractDWCalculateSchemaControllerBean()
    {
    }

    /**
     * A fresh BOSObjectType is built from the fixed key on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("4371E7C7");
    }

    /**
     * Returns the primary key produced by _addnew. It is read back from the context, so a value
     * set there after the insert is what the caller sees.
     */
    public IObjectPK addnew(Context ctx, DWCalculateSchemaInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e7a4bacc-b55d-3dff-a114-558c27775384"), new Object[]{ctx, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK retValue = (IObjectPK)_addnew(ctx, model);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Only BOSException and EASBizException reach this call; a RuntimeException skips
            // setRollbackOnly but still triggers the finally block.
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
     * Has no return value, so nothing is stored on the context; if invokeBreak is true, _delete
     * never runs and the method returns normally.
     */
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3887e32a-a97b-c0df-85d5-fa7089590cf5"), new Object[]{ctx, pk});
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

    public DWCalculateSchemaCollection getDWCalculateSchemaCollection(Context ctx, EntityViewInfo viewInfo) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fb5bec1d-05a5-38f9-d05a-442a0472c53a"), new Object[]{ctx, viewInfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DWCalculateSchemaCollection retValue = (DWCalculateSchemaCollection)_getCollection(ctx, svcCtx, viewInfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DWCalculateSchemaCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Unlike the write methods, a failed read rethrows without calling setRollbackOnly.
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Deletes the records the OQL selects and returns an array of keys, taken from the context
     * rather than directly from _delete.
     */
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8e50da50-3e7c-dbc1-6e8c-eaf6a158d2f6"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = (IObjectPK[])_delete(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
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
     * All three base-type getters run one query through getDWCalculateSchemaCollection, so the
     * hooks fire once per call before the cast.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getDWCalculateSchemaCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getDWCalculateSchemaCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getDWCalculateSchemaCollection(ctx, view).cast(CoreBaseCollection.class);
    }
}
