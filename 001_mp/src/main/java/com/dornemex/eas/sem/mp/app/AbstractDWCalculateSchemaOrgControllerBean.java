/*
 * Creates, deletes by key and lists calculation schema org records, with each call wrapped in the
 * platform's service-context pipeline. A method builds a ServiceContext from its own metadata key
 * and arguments, then runs invokeServiceBefore. The protected underscore method is called only if
 * invokeBreak is false, followed by invokeServiceAfter, and the caller receives whatever value the
 * context holds. Write failures trigger setRollbackOnly, reads just rethrow, and
 * cleanUpServiceState runs on every exit.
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
import com.dornemex.eas.sem.mp.DWCalculateSchemaOrgCollection;
import com.dornemex.eas.sem.mp.DWCalculateSchemaOrgInfo;

public abstract class AbstractDWCalculateSchemaOrgControllerBean extends DataBaseControllerBean implements DWCalculateSchemaOrgController
{
    protected AbstractDWCalculateSchemaOrgControllerBean()
    {
    }

    /**
     * A new BOSObjectType is constructed from the same fixed key on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("39A9DEBE");
    }

    /**
     * The returned key is read back from the context, so a value placed there after _addnew wins
     * over retValue.
     */
    public IObjectPK addnew(Context ctx, DWCalculateSchemaOrgInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("39196e54-95b6-b8f7-01eb-5ac3d69a4810"), new Object[]{ctx, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK retValue = (IObjectPK)_addnew(ctx, model);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Covers only BOSException and EASBizException; a RuntimeException leaves
            // setRollbackOnly uncalled, though the finally block still cleans up.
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
     * Nothing is stored on the context since there is no result; when invokeBreak is true, the
     * record is not removed and no error is raised.
     */
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e6b57336-4b91-9886-f84d-04521f5174d5"), new Object[]{ctx, pk});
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
     * The view is forwarded as is, both into the context's argument array and to _getCollection.
     */
    public DWCalculateSchemaOrgCollection getDWCalculateSchemaOrgCollection(Context ctx, EntityViewInfo viewInfo) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4f8c8344-f4d9-2c2c-627c-ef28251f61be"), new Object[]{ctx, viewInfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DWCalculateSchemaOrgCollection retValue = (DWCalculateSchemaOrgCollection)_getCollection(ctx, svcCtx, viewInfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DWCalculateSchemaOrgCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Read failures are rethrown without setRollbackOnly, in contrast to addnew and
            // delete.
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Each base-type getter runs one query through getDWCalculateSchemaOrgCollection, so the hooks
     * still fire, and then casts the result.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getDWCalculateSchemaOrgCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getDWCalculateSchemaOrgCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getDWCalculateSchemaOrgCollection(ctx, view).cast(CoreBaseCollection.class);
    }
}
