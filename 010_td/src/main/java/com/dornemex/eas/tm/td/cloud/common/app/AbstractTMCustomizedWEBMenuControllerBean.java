/*
 * Serves TMCustomizedWEBMenu records on top of DataBaseControllerBean. Every public typed method
 * runs the same wrapper: it builds a ServiceContext from its own fixed MetaDataPK and its
 * arguments, runs the before hooks, and does the data access only if no hook broke the call. It
 * then stores the result in the context, runs the after hooks and returns what the context holds.
 * The protected _getValue and _getCollection overrides only delegate to the parent, and the
 * untyped collection getters pass through the typed ones. The one write, batchSaveForCurrentUser,
 * leaves its work to an abstract method.
 */
package com.dornemex.eas.tm.td.cloud.common.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.common.TMCustomizedWEBMenuCollection;
import com.dornemex.eas.tm.td.cloud.common.TMCustomizedWEBMenuInfo;

/**
 * Subclasses must implement _batchSaveForCurrentUser; every other member has a working default
 * here.
 */
public abstract class AbstractTMCustomizedWEBMenuControllerBean extends DataBaseControllerBean implements TMCustomizedWEBMenuController
{
    protected AbstractTMCustomizedWEBMenuControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // A new BOSObjectType is built from the same fixed string on every call.
        return new BOSObjectType("05B3ED9F");
    }

    public TMCustomizedWEBMenuInfo getTMCustomizedWEBMenuInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The context carries this method's fixed MetaDataPK and its ctx and pk arguments,
            // which is what the before and after hooks are given.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d8c48bf5-1f08-58a4-bc85-a521b3a094ec"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When a before hook breaks the call, the read is skipped and the method returns
            // whatever the context already holds.
            if (!svcCtx.invokeBreak()) {
                TMCustomizedWEBMenuInfo retValue = (TMCustomizedWEBMenuInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Reading back from the context rather than returning retValue lets an after hook
            // replace the result.
            return (TMCustomizedWEBMenuInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Checked exceptions are rethrown unchanged; unlike batchSaveForCurrentUser, a failed
            // read does not mark the transaction for rollback.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit path, including a thrown exception or a broken call.
            super.cleanUpServiceState();
        }
    }
    /**
     * Delegates to the parent; it is the single-record read a subclass can override, and the
     * public getter above calls it.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public TMCustomizedWEBMenuInfo getTMCustomizedWEBMenuInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("79e38cd8-5840-5a6a-9c66-f7a2de39fba8"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Same wrapper as the key-only getter, with the selector passed to both the
                // context and the read.
                TMCustomizedWEBMenuInfo retValue = (TMCustomizedWEBMenuInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TMCustomizedWEBMenuInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }


    public TMCustomizedWEBMenuInfo getTMCustomizedWEBMenuInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("bda6fefa-ec2f-5771-bb48-11694f7062fc"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Looks the record up by an OQL string instead of a key.
                TMCustomizedWEBMenuInfo retValue = (TMCustomizedWEBMenuInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TMCustomizedWEBMenuInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }


    public TMCustomizedWEBMenuCollection getTMCustomizedWEBMenuCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4e9cf7e6-0cd3-5dba-8b35-d3e0d3d928ac"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The service context itself is passed to _getCollection, so the collection read
                // can use it.
                TMCustomizedWEBMenuCollection retValue = (TMCustomizedWEBMenuCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TMCustomizedWEBMenuCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    public TMCustomizedWEBMenuCollection getTMCustomizedWEBMenuCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e2ef9d66-77c8-5905-b2fa-b4a6ac5603cd"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Filtering comes from the EntityViewInfo, which is also placed in the context's
                // arguments.
                TMCustomizedWEBMenuCollection retValue = (TMCustomizedWEBMenuCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TMCustomizedWEBMenuCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }


    public TMCustomizedWEBMenuCollection getTMCustomizedWEBMenuCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c572c408-0aad-5cd1-b409-ea23b208f856"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Same collection read, selected by an OQL string.
                TMCustomizedWEBMenuCollection retValue = (TMCustomizedWEBMenuCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TMCustomizedWEBMenuCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }


    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        // The untyped getters call the typed ones and cast the result, so they still pass through
        // the service hooks.
        return (DataBaseCollection)getTMCustomizedWEBMenuCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getTMCustomizedWEBMenuCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getTMCustomizedWEBMenuCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        // The ObjectBaseCollection and CoreBaseCollection getters follow the same rule, each
        // picking its typed overload by argument: none, a view or OQL.
        return (ObjectBaseCollection)getTMCustomizedWEBMenuCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getTMCustomizedWEBMenuCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getTMCustomizedWEBMenuCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTMCustomizedWEBMenuCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTMCustomizedWEBMenuCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTMCustomizedWEBMenuCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
    /**
     * Saves a TMWEBMenuCollection through the subclass hook; no return value is set, so only side
     * effects and thrown exceptions reach the caller.
     */
    public void batchSaveForCurrentUser(Context ctx, com.dornemex.eas.tm.td.cloud.common.TMWEBMenuCollection menus) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5d0b8f2e-6f0c-5d55-9d61-6a8a4c1f2b31"), new Object[]{ctx, menus});
            invokeServiceBefore(svcCtx);
            // A break from a before hook skips the save entirely, though the after hooks still
            // run.
            if (!svcCtx.invokeBreak()) {
                _batchSaveForCurrentUser(ctx, menus);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            // A failed save marks the transaction rollback-only before rethrowing, so earlier
            // writes in the same transaction are rolled back too; other exceptions are not caught
            // here and skip this step.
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
     * The subclass supplies the actual save here; the wrapper above calls it after the before
     * hooks.
     */
    protected abstract void _batchSaveForCurrentUser(Context ctx, com.dornemex.eas.tm.td.cloud.common.TMWEBMenuCollection menus) throws BOSException, EASBizException;
}
