/*
 * Server-side controller base for index-type base data. It provides reads of single records and
 * collections, saves and updates, and a number check. Every read and the number check wrap a
 * protected worker in a service context: before-hooks run, a hook may break the call, the worker
 * fills the return value, after-hooks run and the result is read back from the context. Cleanup
 * always runs in finally. The number check also marks the transaction for rollback on checked
 * failure. The base-data, object-base and core-base collection getters all reuse the typed
 * index-type getters and their hooks.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.datamodel.IndexTypeCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.IndexTypeInfo;

public abstract class AbstractIndexTypeControllerBean extends DataBaseControllerBean implements IndexTypeController
{
    protected AbstractIndexTypeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Fixed object-type constant for this bean, rebuilt as a new BOSObjectType on every call.
        return new BOSObjectType("56E45949");
    }

    public IndexTypeInfo getIndexTypeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // A separate metadata key per overload keeps hooks for this read apart from the
            // selector and OQL variants. ctx and pk go into the argument array in parameter order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b9869d05-521f-5045-a185-28941b9634f9"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // The load runs only when no before-hook has set the break flag.
            if (!svcCtx.invokeBreak()) {
                IndexTypeInfo retValue = (IndexTypeInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The value comes from the context, not retValue, so an after-hook's replacement wins.
            return (IndexTypeInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Always clears the service state, also when an unchecked exception escapes.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override this to change single-record loading. The public wrapper keeps the hook sequence
     * around the override.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public IndexTypeInfo getIndexTypeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector is added to the hook arguments and forwarded to _getValue along with
            // the key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0797eb60-b459-5130-9772-9029ba220b37"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IndexTypeInfo retValue = (IndexTypeInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IndexTypeInfo)svcCtx.getMethodReturnValue();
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


    public IndexTypeInfo getIndexTypeInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // Reads one record by OQL string; hooks see the raw string.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b7930a6c-c5a3-5b8a-80b9-aeb79460c50e"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IndexTypeInfo retValue = (IndexTypeInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IndexTypeInfo)svcCtx.getMethodReturnValue();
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


    /**
     * Saves and updates hand the typed model straight to the inherited data-base controller,
     * without a service context at this level.
     */
    public IObjectPK addnew(Context ctx, IndexTypeInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, IndexTypeInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, IndexTypeInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, IndexTypeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, so EASBizException is never surfaced by this update.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, IndexTypeInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public IndexTypeCollection getIndexTypeCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b23ad3ac-f998-5e17-9900-4d2b8f0611fe"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            // Passes svcCtx into the loader as well, so values placed by before-hooks are visible
            // while the collection is built.
            if (!svcCtx.invokeBreak()) {
                IndexTypeCollection retValue = (IndexTypeCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IndexTypeCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Default unfiltered loader from the base class; subclasses override it to shape the
     * collection.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    public IndexTypeCollection getIndexTypeCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // The view is exposed to hooks and forwarded unchanged.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1fa4e9ce-611e-5a27-b8be-408a5dffea43"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IndexTypeCollection retValue = (IndexTypeCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IndexTypeCollection)svcCtx.getMethodReturnValue();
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


    public IndexTypeCollection getIndexTypeCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // OQL form of the collection read, with the same order of hooks, load and cleanup.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ff1b66b9-5ae7-5b9f-899c-6a592d75c117"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IndexTypeCollection retValue = (IndexTypeCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IndexTypeCollection)svcCtx.getMethodReturnValue();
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
     * Wraps the abstract _checkNumber in the same hook sequence as the reads. What a passing check
     * means is decided by the subclass.
     */
    public boolean checkNumber(Context ctx, IObjectValue caller) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5bc3d65a-5175-5340-8330-639e9f94efce"), new Object[]{ctx, caller});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The primitive result is boxed when stored in the context and unboxed again on
                // return. A hook that breaks the call must therefore leave a Boolean in the
                // context.
                boolean retValue = _checkNumber(ctx, caller);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch (BOSException ex) {
            // Unlike the reads, a checked failure here marks the transaction rollback-only before
            // it is rethrown.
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
     * Concrete subclasses must implement the check. caller is the value object as it was passed to
     * checkNumber.
     */
    protected abstract boolean _checkNumber(Context ctx, IObjectValue caller) throws BOSException, EASBizException;


    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        // Re-types the index-type collection as DataBaseCollection through cast. Going through
        // getIndexTypeCollection means its hooks still run.
        return (DataBaseCollection)getIndexTypeCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getIndexTypeCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getIndexTypeCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        // Same adaptation to ObjectBaseCollection, one level up the hierarchy, again through the
        // typed getter.
        return (ObjectBaseCollection)getIndexTypeCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getIndexTypeCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getIndexTypeCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // Widest adaptation, to CoreBaseCollection. The view and OQL overloads forward their
        // argument to the matching typed getter in the same way.
        return (CoreBaseCollection)getIndexTypeCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getIndexTypeCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getIndexTypeCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
