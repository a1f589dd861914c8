/*
 * Creates, deletes and lists fact KPI records through the platform's service-context pipeline.
 * Every public method builds a ServiceContext from its own metadata key and arguments, then runs
 * invokeServiceBefore. It calls the protected underscore method unless invokeBreak is true, then
 * runs invokeServiceAfter and returns the value held by the context. The two delete forms and
 * addnew call setRollbackOnly on a caught BOSException or EASBizException, while the list getter
 * simply rethrows. cleanUpServiceState runs after every call, and the base-typed collection
 * getters reuse the typed list getter.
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
import com.dornemex.eas.sem.mp.DWFactKpiCollection;
import com.dornemex.eas.sem.mp.DWFactKpiInfo;

public abstract class AbstractDWFactKpiControllerBean extends DataBaseControllerBean implements DWFactKpiController
{
    protected AbstractDWFactKpiControllerBean()
    {
    }

    /**
     * Returns a freshly built BOSObjectType for the fixed key each time.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("D128A74F");
    }

    /**
     * The caller gets the key from the context after invokeServiceAfter, so a value set there
     * overrides the one from _addnew.
     */
    public IObjectPK addnew(Context ctx, DWFactKpiInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7d351c4a-4bbb-63cc-8626-9ca03ccf1317"), new Object[]{ctx, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK retValue = (IObjectPK)_addnew(ctx, model);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Only the two checked exception types lead here; unchecked exceptions skip
            // setRollbackOnly but still reach the finally block.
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
     * With no result to store, the context stays without a return value; if invokeBreak is true,
     * _delete is skipped and the call still completes normally.
     */
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d5801fc2-fc3a-71c5-ab8a-96bdd4ae2209"), new Object[]{ctx, pk});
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
     * The view is passed unchanged to _getCollection and recorded in the context's arguments.
     */
    public DWFactKpiCollection getDWFactKpiCollection(Context ctx, EntityViewInfo viewInfo) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d14401e2-53f8-9922-3ea7-31b58012f304"), new Object[]{ctx, viewInfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DWFactKpiCollection retValue = (DWFactKpiCollection)_getCollection(ctx, svcCtx, viewInfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DWFactKpiCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // A failed read is rethrown without calling setRollbackOnly.
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Removes every record the OQL selects and returns their keys, read from the context rather
     * than taken directly from _delete.
     */
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("822ab74c-2de6-f2cd-4573-ebfe0ee8c792"), new Object[]{ctx, oql});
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
     * All three base-type getters run a single query through getDWFactKpiCollection, so the hooks
     * fire once before the cast.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getDWFactKpiCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getDWFactKpiCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getDWFactKpiCollection(ctx, view).cast(CoreBaseCollection.class);
    }
}
