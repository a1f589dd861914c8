/*
 * Provides the typed server-side operations for ItemDimMergeEntry records on top of
 * CoreBillEntryBaseControllerBean. Single reads take a key, a key with a selector, or an OQL
 * string, and collection reads take nothing, a view, or an OQL string. Each read opens a
 * ServiceContext with a fixed metadata key and the arguments, runs the before hooks, calls the
 * overridable _getValue or _getCollection unless a hook breaks, runs the after hooks, and returns
 * what the context holds. Writes forward to the superclass, and the base-type collection getters
 * funnel into getItemDimMergeEntryCollection. No operation here marks the work rollback-only, and
 * there are no abstract business methods to implement.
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
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimMergeEntryCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimMergeEntryInfo;

public abstract class AbstractItemDimMergeEntryControllerBean extends CoreBillEntryBaseControllerBean implements ItemDimMergeEntryController
{
    protected AbstractItemDimMergeEntryControllerBean()
    {
    }

    /**
     * A new BOSObjectType is built from the fixed string on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("00A7B28C");
    }

    /**
     * Reads one entry by key through the overridable _getValue. The casts to ItemDimMergeEntryInfo
     * throw ClassCastException if the value is another type, whether it came from _getValue or was
     * left in the context by a hook.
     */
    public ItemDimMergeEntryInfo getItemDimMergeEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2569de92-0f3b-5d34-adc0-312390637394"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A break from a before hook skips _getValue, but the after hooks still run and the
            // context's existing return value is returned.
            if (!svcCtx.invokeBreak()) {
                ItemDimMergeEntryInfo retValue = (ItemDimMergeEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The cast on return applies to whatever the after hooks left in the context, not only
            // to the value stored just above.
            return (ItemDimMergeEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Cleanup sits in finally, so it runs on both return and throw.
            super.cleanUpServiceState();
        }
    }
    /**
     * These _getValue and _getCollection overrides only delegate to the superclass. The public
     * getters call them, so overriding them in a subclass changes those getters.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * The selector joins the context arguments, so hooks see the requested fields alongside the
     * key.
     */
    public ItemDimMergeEntryInfo getItemDimMergeEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("207483ef-070f-5609-8362-97b79c3a26de"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ItemDimMergeEntryInfo retValue = (ItemDimMergeEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemDimMergeEntryInfo)svcCtx.getMethodReturnValue();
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


    /**
     * The OQL string reaches the hooks and _getValue unchanged, with no checking in this class.
     */
    public ItemDimMergeEntryInfo getItemDimMergeEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("82c5a622-868f-5c2c-b5c7-9c072943b1de"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ItemDimMergeEntryInfo retValue = (ItemDimMergeEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemDimMergeEntryInfo)svcCtx.getMethodReturnValue();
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
     * Writes narrow the value to ItemDimMergeEntryInfo and forward it to the superclass, with no
     * ServiceContext or hooks built here.
     */
    public IObjectPK addnew(Context ctx, ItemDimMergeEntryInfo info) throws BOSException, EASBizException
    {
        return super.addnew(ctx, info);
    }

    /**
     * Forwards a caller-chosen primary key together with the entry; this class does not check that
     * key.
     */
    public void addnew(Context ctx, IObjectPK pk, ItemDimMergeEntryInfo info) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, info);
    }

    /**
     * update and updatePartial also forward unchanged and take the same narrowed type.
     */
    public void update(Context ctx, IObjectPK pk, ItemDimMergeEntryInfo info) throws BOSException, EASBizException
    {
        super.update(ctx, pk, info);
    }

    public void updatePartial(Context ctx, ItemDimMergeEntryInfo info, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, info, selector);
    }

    /**
     * Declares only BOSException, unlike the other writes.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, ItemDimMergeEntryInfo info) throws BOSException
    {
        super.updateBigObject(ctx, pk, info);
    }

    /**
     * The ServiceContext itself is handed to _getCollection, so the query can consult it. Only
     * BOSException is caught, matching the declared throws.
     */
    public ItemDimMergeEntryCollection getItemDimMergeEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d427ca48-71a9-5135-9be0-b650735af5a8"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ItemDimMergeEntryCollection retValue = (ItemDimMergeEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemDimMergeEntryCollection)svcCtx.getMethodReturnValue();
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


    /**
     * The same view object is recorded for the hooks and passed to _getCollection.
     */
    public ItemDimMergeEntryCollection getItemDimMergeEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("54045d66-5e95-58fa-a1ca-02fad36943fe"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ItemDimMergeEntryCollection retValue = (ItemDimMergeEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemDimMergeEntryCollection)svcCtx.getMethodReturnValue();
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


    /**
     * OQL variant of the view overload; the string is passed on without checks.
     */
    public ItemDimMergeEntryCollection getItemDimMergeEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("46e65825-de79-5ba4-aba4-b865be7ef1e8"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ItemDimMergeEntryCollection retValue = (ItemDimMergeEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemDimMergeEntryCollection)svcCtx.getMethodReturnValue();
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
     * Each base-type getter calls the matching getItemDimMergeEntryCollection overload, so the
     * hooks and the cleanup run. It then converts the result with cast to the requested class
     * before the Java cast.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getItemDimMergeEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        // With a view, the view reaches the hooks before any conversion happens.
        return (CoreBillEntryBaseCollection)getItemDimMergeEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getItemDimMergeEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    /**
     * The CoreBaseCollection getters use the same funnel, with one overload per collection
     * overload.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getItemDimMergeEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getItemDimMergeEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getItemDimMergeEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
