/*
 * Serves TMWEBMenu records on top of TreeBaseControllerBean, so the tree, data, object and core
 * collection getters all resolve through getTMWEBMenuCollection. Every public typed method wraps
 * its work the same way. It builds a ServiceContext from the method's fixed MetaDataPK and its
 * arguments, runs the before hooks, skips the work if a hook broke the call, stores the result in
 * the context, runs the after hooks and returns the context's value, with cleanUpServiceState in
 * finally. Reads delegate to the parent. buildPermissionMenu and getDepMenuParams delegate to
 * abstract hooks the subclass supplies, and they mark the transaction rollback-only on a checked
 * failure.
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
import com.dornemex.eas.framework.TreeBaseCollection;
import com.dornemex.eas.framework.app.TreeBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.common.TMWEBMenuCollection;
import com.dornemex.eas.tm.td.cloud.common.TMWEBMenuInfo;
import java.util.Map;

/**
 * A subclass must supply _buildPermissionMenu and _getDepMenuParams.
 */
public abstract class AbstractTMWEBMenuControllerBean extends TreeBaseControllerBean implements TMWEBMenuController
{
    protected AbstractTMWEBMenuControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Built anew from a fixed string on each call; the string differs from the one the
        // customized-menu bean returns.
        return new BOSObjectType("50FB91A0");
    }

    public TMWEBMenuInfo getTMWEBMenuInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // As in the other wrappers, the context holds this method's MetaDataPK and the ctx and
            // pk arguments for the hooks.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fb566e64-b809-5b93-8f13-d6fff8963cfc"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // If a before hook breaks the call, _getValue is skipped and the method returns the
            // context's value as it stands.
            if (!svcCtx.invokeBreak()) {
                TMWEBMenuInfo retValue = (TMWEBMenuInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Reading back from the context instead of returning retValue lets an after hook
            // substitute the result.
            return (TMWEBMenuInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Rethrown unchanged and without setRollbackOnly, so a failed read does not itself
            // mark the transaction for rollback.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit, including exceptions and broken calls, so cleanup happens on
            // each path.
            super.cleanUpServiceState();
        }
    }
    /**
     * Passes straight through to the parent read; a subclass can override this read.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public TMWEBMenuInfo getTMWEBMenuInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f2d1e877-f514-5acb-a0a4-b8c2161122a4"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The selector goes with the key into the read and into the context's arguments.
                TMWEBMenuInfo retValue = (TMWEBMenuInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TMWEBMenuInfo)svcCtx.getMethodReturnValue();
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


    public TMWEBMenuInfo getTMWEBMenuInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e6358ad4-c92f-5f1e-9bbc-5a2daba1111b"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Looks up by an OQL string rather than a key.
                TMWEBMenuInfo retValue = (TMWEBMenuInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TMWEBMenuInfo)svcCtx.getMethodReturnValue();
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


    public TMWEBMenuCollection getTMWEBMenuCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b3fe98ef-ec2f-5db9-91c1-1127a1ac11b8"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The service context is handed to the collection read along with ctx.
                TMWEBMenuCollection retValue = (TMWEBMenuCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TMWEBMenuCollection)svcCtx.getMethodReturnValue();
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


    public TMWEBMenuCollection getTMWEBMenuCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("35123dcb-71ee-5c8a-840f-010ff3d8945e"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Filtering is given by the EntityViewInfo.
                TMWEBMenuCollection retValue = (TMWEBMenuCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TMWEBMenuCollection)svcCtx.getMethodReturnValue();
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


    public TMWEBMenuCollection getTMWEBMenuCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f463f85d-4867-5f46-9020-8d11d317f535"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The collection is chosen by an OQL string.
                TMWEBMenuCollection retValue = (TMWEBMenuCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TMWEBMenuCollection)svcCtx.getMethodReturnValue();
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


    /**
     * Builds a menu collection from a type string through the subclass hook. It is wrapped like
     * the write methods, so a checked failure marks the transaction rollback-only.
     */
    public TMWEBMenuCollection buildPermissionMenu(Context ctx, String typeStr) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ed8f1e18-c0ae-53fc-9541-ebff10d6e820"), new Object[]{ctx, typeStr});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The hook returns IObjectCollection, so the subclass must return a
                // TMWEBMenuCollection; otherwise this cast throws ClassCastException, which the
                // catches below do not handle.
                TMWEBMenuCollection retValue = (TMWEBMenuCollection)_buildPermissionMenu(ctx, typeStr);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TMWEBMenuCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // A checked failure while building the menu marks the current transaction
            // rollback-only before it propagates.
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
     * Subclass hook that produces the menus for typeStr; it is reached through buildPermissionMenu
     * after the before hooks.
     */
    protected abstract IObjectCollection _buildPermissionMenu(Context ctx, String typeStr) throws BOSException, EASBizException;


    /**
     * Takes a parameter map and returns the map the subclass hook builds from it, again through
     * the context so after hooks can see or replace it.
     */
    public Map getDepMenuParams(Context ctx, Map params) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e22c805c-9a56-50e8-82e7-02835a4746b5"), new Object[]{ctx, params});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // No cast is needed here, since the hook already returns a Map; the cast happens
                // when the value is read back from the context.
                Map retValue = _getDepMenuParams(ctx, params);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Same rollback rule as buildPermissionMenu.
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
     * Subclass hook for the parameter map; the wrapper adds no checks on params, so null or empty
     * input reaches it as given.
     */
    protected abstract Map _getDepMenuParams(Context ctx, Map params) throws BOSException, EASBizException;


    public TreeBaseCollection getTreeBaseCollection(Context ctx) throws BOSException
    {
        // The tree, data, object and core getters below all call the typed collection getter and
        // cast its result, so each call still runs the service hooks.
        return (TreeBaseCollection)getTMWEBMenuCollection(ctx).cast(TreeBaseCollection.class);
    }

    public TreeBaseCollection getTreeBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (TreeBaseCollection)getTMWEBMenuCollection(ctx, view).cast(TreeBaseCollection.class);
    }

    public TreeBaseCollection getTreeBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (TreeBaseCollection)getTMWEBMenuCollection(ctx, oql).cast(TreeBaseCollection.class);
    }

    /**
     * Each overload matches its typed counterpart: no filter, an EntityViewInfo, or an OQL string.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getTMWEBMenuCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getTMWEBMenuCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getTMWEBMenuCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getTMWEBMenuCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getTMWEBMenuCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getTMWEBMenuCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Core collections follow the same path; none of these getters adds checks of its own.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTMWEBMenuCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTMWEBMenuCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTMWEBMenuCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
