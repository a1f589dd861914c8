/*
 * Server-side base for the service-category controller: each public method wraps one storage
 * operation in the same service pipeline. A call builds a ServiceContext from a per-method
 * MetaDataPK and the argument array, runs invokeServiceBefore, calls the matching underscore
 * method unless invokeBreak() reports true, stores that result in the context, runs
 * invokeServiceAfter, and returns whatever the context then holds. Write methods, and also
 * getSonNodesByParent, call setRollbackOnly when a BOSException or EASBizException escapes, while
 * plain reads only rethrow. Every path ends in cleanUpServiceState from a finally block.
 * _getSonNodesByParent is the one abstract hook declared here, and the getDataBaseCollection
 * family reuses the collection readers and casts their results.
 */
package com.dornemex.eas.sscbusiness.sla.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.sscbusiness.sla.ServiceCategoryCollection;
import com.dornemex.eas.sscbusiness.sla.ServiceCategoryInfo;
import java.util.List;

/**
 * Being abstract, it can serve as the controller only through a subclass that implements
 * _getSonNodesByParent.
 */
public abstract class AbstractServiceCategoryControllerBean extends DataBaseControllerBean implements ServiceCategoryController
{
    /**
     * Protected so only subclasses construct it; it does no setup of its own.
     */
    protected AbstractServiceCategoryControllerBean()
    {
    }

    /**
     * Must return the same type string as ServiceCategory.getType so that the client proxy and
     * this controller name one entity type.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("C5620B90");
    }

    /**
     * Key-based existence check run through the pipeline. Trace: _exists returning false is boxed
     * to Boolean.FALSE, stored with setMethodReturnValue, and after invokeServiceAfter read back
     * and unboxed to false, unless the context's value was changed in between.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each public method passes its own distinct MetaDataPK, and the Object array lists
            // the arguments in signature order, ctx first.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("dc910fd0-3548-69e0-64b5-8d8fb2dccc50"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When invokeBreak() is true, _exists is skipped and the value svcCtx already holds
            // becomes the result.
            if (!svcCtx.invokeBreak()) {
                boolean retValue = (boolean)_exists(ctx, pk);
                svcCtx.setMethodReturnValue(Boolean.valueOf(retValue));
            }
            invokeServiceAfter(svcCtx);
            // The result is read from svcCtx after invokeServiceAfter rather than taken from
            // retValue, so the after step runs before the value is returned.
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on success, on rethrown checked exceptions and on unchecked ones alike, so
            // cleanup happens on every exit.
            super.cleanUpServiceState();
        }
    }

    /**
     * Same pipeline, with a FilterInfo condition passed through to _exists.
     */
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0791c3f3-7d47-2a1e-23f1-be7169afebec"), new Object[]{ctx, filter});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                boolean retValue = (boolean)_exists(ctx, filter);
                svcCtx.setMethodReturnValue(Boolean.valueOf(retValue));
            }
            invokeServiceAfter(svcCtx);
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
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

    /**
     * OQL variant; the string reaches _exists exactly as given.
     */
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8d3d5cc3-51ff-6bcd-2e46-826c6472f12b"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                boolean retValue = (boolean)_exists(ctx, oql);
                svcCtx.setMethodReturnValue(Boolean.valueOf(retValue));
            }
            invokeServiceAfter(svcCtx);
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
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

    /**
     * Loads one record through _getValue and casts the result to ServiceCategoryInfo before
     * storing it in the context.
     */
    public ServiceCategoryInfo getServiceCategoryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("91a240fd-95f2-f124-a493-3952f3649e7b"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // A result of another type fails this cast with ClassCastException, which skips
                // the checked catches and goes straight to finally.
                ServiceCategoryInfo retValue = (ServiceCategoryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ServiceCategoryInfo)svcCtx.getMethodReturnValue();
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

    /**
     * selector is forwarded with pk to _getValue and is also the third element of the context's
     * argument array.
     */
    public ServiceCategoryInfo getServiceCategoryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("00037ea2-9eb0-bea0-caf4-f6a65b2b21f4"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ServiceCategoryInfo retValue = (ServiceCategoryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ServiceCategoryInfo)svcCtx.getMethodReturnValue();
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

    /**
     * OQL load, with the same casting and return path as the key-based form.
     */
    public ServiceCategoryInfo getServiceCategoryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d0408f92-1168-8185-3264-6ac3f68a0e37"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ServiceCategoryInfo retValue = (ServiceCategoryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ServiceCategoryInfo)svcCtx.getMethodReturnValue();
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

    /**
     * Inserts model and returns the new key. Any checked failure from the hooks or _addnew marks
     * the transaction rollback-only before rethrowing, so no other writes made in the same
     * transaction are committed.
     */
    public IObjectPK addnew(Context ctx, ServiceCategoryInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6b55d0d6-1bf0-0bd0-2cb5-c21950bf8bd3"), new Object[]{ctx, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK retValue = (IObjectPK)_addnew(ctx, model);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Marking comes before the rethrow, so the caller gets the original exception with the
            // transaction already set to roll back.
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
     * Insert under a caller-supplied key; nothing is stored in the context because the method
     * returns void.
     */
    public void addnew(Context ctx, IObjectPK pk, ServiceCategoryInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("88facbd7-2dec-e090-7208-4410845cbc69"), new Object[]{ctx, pk, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _addnew(ctx, pk, model);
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
     * Update by key; rollback marking works as in addnew.
     */
    public void update(Context ctx, IObjectPK pk, ServiceCategoryInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("18ddc628-21b5-2b8f-2d22-2c55272ac8ab"), new Object[]{ctx, pk, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _update(ctx, pk, model);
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
     * Partial update: model and selector are passed without a separate key, and failures mark
     * rollback.
     */
    public void updatePartial(Context ctx, ServiceCategoryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("25cd4935-ac9a-72a3-517a-133c74224484"), new Object[]{ctx, model, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _updatePartial(ctx, model, selector);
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
     * Only BOSException is declared, so the inner try turns every other failure from
     * _updateBigObject into one, and the outer catch then marks rollback.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, ServiceCategoryInfo model) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c55725d3-1098-f100-4b10-9b97ec8c04bb"), new Object[]{ctx, pk, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // BOSException is rethrown as is here, so the general catch below does not wrap it
                // a second time.
                try {
                    _updateBigObject(ctx, pk, model);
                }
                catch (BOSException ex) {
                    throw ex;
                }
                catch (Exception ex) {
                    throw new BOSException(ex);
                }
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Single-key delete; a checked failure from the hooks or _delete marks rollback.
     */
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("50157267-177f-2740-8caa-0b7097fe92b2"), new Object[]{ctx, pk});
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
     * Key list of all records; as a read it never calls setRollbackOnly.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0bae57b3-e67b-eb32-0544-2ad8c68e456c"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = (IObjectPK[])_getPKList(ctx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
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

    /**
     * OQL-restricted key list through _getPKList.
     */
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("617c8ce3-b412-b42a-c507-2bd88ad286b6"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = (IObjectPK[])_getPKList(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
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

    /**
     * filter and sorter travel together to _getPKList and sit side by side in the argument array.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("59509047-aa81-1c02-c5b3-a6686f725854"), new Object[]{ctx, filter, sorter});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = (IObjectPK[])_getPKList(ctx, filter, sorter);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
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

    /**
     * Collection readers declare only BOSException, so they have a single catch.
     */
    public ServiceCategoryCollection getServiceCategoryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ef71c279-4523-5330-d126-24e50222a74b"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Unlike the other underscore calls, _getCollection also receives svcCtx itself.
                ServiceCategoryCollection retValue = (ServiceCategoryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ServiceCategoryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * view is forwarded after svcCtx to _getCollection.
     */
    public ServiceCategoryCollection getServiceCategoryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1347340f-a2d5-4f44-7852-dcfd1716b39c"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ServiceCategoryCollection retValue = (ServiceCategoryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ServiceCategoryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * OQL collection; the string goes to _getCollection after svcCtx.
     */
    public ServiceCategoryCollection getServiceCategoryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f7c600bf-c8d3-8a34-e617-62be22e8ae97"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ServiceCategoryCollection retValue = (ServiceCategoryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ServiceCategoryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Bulk delete by filter; the key array from _delete passes through the context like any other
     * result, and checked failures mark rollback.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d868f581-f876-af71-eb4c-c4a9d1f5c25e"), new Object[]{ctx, filter});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = (IObjectPK[])_delete(ctx, filter);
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
     * OQL bulk delete with the same result path and rollback marking.
     */
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c9d66217-46c1-6169-b67f-edf582d097da"), new Object[]{ctx, oql});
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
     * The whole pks array is a single element of the argument array given to createServiceContext.
     */
    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b4f78d3e-1314-c01a-4ffa-efecd87ac7b5"), new Object[]{ctx, pks});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _delete(ctx, pks);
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
     * Tree query handled by the subclass's _getSonNodesByParent. Although it only returns a List,
     * a checked failure marks the transaction rollback-only, as the write methods do.
     */
    public List getSonNodesByParent(Context ctx, String parentNodeId, boolean isContainParent) throws BOSException, EASBizException
    {
        try {
            // isContainParent is autoboxed to Boolean to fit the Object array.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a0533507-2f78-67c9-f6c4-00fd24a69d4f"), new Object[]{ctx, parentNodeId, isContainParent});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The raw List is stored as returned, so callers receive whatever list the
                // subclass built.
                List retValue = (List)_getSonNodesByParent(ctx, parentNodeId, isContainParent);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (List)svcCtx.getMethodReturnValue();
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
     * Subclass hook producing the List for parentNodeId; isContainParent arrives exactly as the
     * caller passed it.
     */
    protected abstract List _getSonNodesByParent(Context ctx, String parentNodeId, boolean isContainParent) throws BOSException, EASBizException;

    /**
     * This and the readers below call the matching getServiceCategoryCollection overload, so the
     * full pipeline and cleanup still run, then view the result through cast with the requested
     * base collection class.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getServiceCategoryCollection(ctx).cast(DataBaseCollection.class);
    }

    /**
     * Same delegation with the view forwarded.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getServiceCategoryCollection(ctx, view).cast(DataBaseCollection.class);
    }

    /**
     * Same delegation with the OQL string forwarded.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getServiceCategoryCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * ObjectBaseCollection form of the no-argument reader.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getServiceCategoryCollection(ctx).cast(ObjectBaseCollection.class);
    }

    /**
     * ObjectBaseCollection form taking a view.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getServiceCategoryCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    /**
     * ObjectBaseCollection form taking OQL.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getServiceCategoryCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * CoreBaseCollection form; like the others it declares only BOSException because the
     * collection readers do.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getServiceCategoryCollection(ctx).cast(CoreBaseCollection.class);
    }

    /**
     * CoreBaseCollection form taking a view.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getServiceCategoryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    /**
     * CoreBaseCollection form taking OQL.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getServiceCategoryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
