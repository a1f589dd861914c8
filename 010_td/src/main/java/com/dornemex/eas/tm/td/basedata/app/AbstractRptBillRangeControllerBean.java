/*
 * Server-side base controller for the report bill range entity, which extends the bill base
 * controller rather than the plain core one. Single-record and collection reads, plus the cancel,
 * undo-cancel and batch-delete operations, all follow the same steps. Each builds a ServiceContext
 * from a metadata key and its arguments, runs the before step, and calls the protected underscore
 * method unless the context reports a break. It then stores the result, runs the after step and
 * returns the context's value, with cleanup in finally. Save methods bypass the wrapper. The three
 * abstract operations mark the transaction rollback-only on checked failures. Collection getters
 * for the three base collection types all route through getRptBillRangeCollection.
 */
package com.dornemex.eas.tm.td.basedata.app;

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
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.td.basedata.RptBillRangeCollection;
import com.dornemex.eas.tm.td.basedata.RptBillRangeInfo;
import java.util.ArrayList;
import java.util.Set;

/**
 * A concrete subclass must implement _cancel, _cancelCancel and _batchDelete. The read hooks
 * default to CoreBillBaseControllerBean.
 */
public abstract class AbstractRptBillRangeControllerBean extends CoreBillBaseControllerBean implements RptBillRangeController
{
    protected AbstractRptBillRangeControllerBean()
    {
    }

    /**
     * Identifies the entity type to the framework. A new instance is built on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("5A9517F2");
    }

    public RptBillRangeInfo getRptBillRangeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // This overload's own metadata key plus its arguments in parameter order are what the
            // before and after steps see.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a70474b3-e959-5d67-a1a0-75ff75812aab"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // If the before step breaks, _getValue is not called and the caller gets whatever the
            // context already holds as the return value.
            if (!svcCtx.invokeBreak()) {
                RptBillRangeInfo retValue = (RptBillRangeInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Read back from the context so that the after step can replace the record before it
            // is returned.
            return (RptBillRangeInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Cleanup in finally covers the return, break and exception paths.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for the key-only lookup. Its result must be a RptBillRangeInfo, because the
     * caller casts it.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public RptBillRangeInfo getRptBillRangeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector goes into both the hook arguments and _getValue, under a metadata key
            // separate from the key-only overload.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("004c4eaa-b315-5b96-b7ac-78651dd51f02"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                RptBillRangeInfo retValue = (RptBillRangeInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RptBillRangeInfo)svcCtx.getMethodReturnValue();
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


    public RptBillRangeInfo getRptBillRangeInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // Single-record lookup by query string, with its own metadata key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("772cd3d0-008c-51a9-96e7-47dc4ad348e4"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                RptBillRangeInfo retValue = (RptBillRangeInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RptBillRangeInfo)svcCtx.getMethodReturnValue();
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
     * The save methods from here through updateBigObject call the bill base controller directly.
     * No service context is built, so no before or after step runs for them in this class.
     */
    public IObjectPK addnew(Context ctx, RptBillRangeInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, RptBillRangeInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, RptBillRangeInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, RptBillRangeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, unlike the other save methods.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, RptBillRangeInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public RptBillRangeCollection getRptBillRangeCollection(Context ctx) throws BOSException
    {
        try {
            // Unfiltered collection read. The service context itself is passed on to
            // _getCollection.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5d7a892c-ccd1-57fe-aed9-731202f48b15"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                RptBillRangeCollection retValue = (RptBillRangeCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RptBillRangeCollection)svcCtx.getMethodReturnValue();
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


    public RptBillRangeCollection getRptBillRangeCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // View-based collection read. The view is recorded in the hook arguments before the
            // load.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f855e7c0-5368-5b90-939b-6c23dc00ff03"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                RptBillRangeCollection retValue = (RptBillRangeCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RptBillRangeCollection)svcCtx.getMethodReturnValue();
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


    public RptBillRangeCollection getRptBillRangeCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // Query-string collection read, with the same steps as the view variant.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fbc27d7d-23a3-5300-8dcb-4ddf6a258234"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                RptBillRangeCollection retValue = (RptBillRangeCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RptBillRangeCollection)svcCtx.getMethodReturnValue();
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
     * Cancels the bills whose ids are in the set. The subclass decides what goes in the returned
     * ArrayList, and the list is read back from the context so that the after step can alter it.
     */
    public ArrayList cancel(Context ctx, Set Ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e4077abc-42a8-556f-9d4b-9525feaa9f5b"), new Object[]{ctx, Ids});
            invokeServiceBefore(svcCtx);
            // On a break _cancel is skipped and nothing is cancelled. The caller gets whatever
            // list the context already holds.
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _cancel(ctx, Ids);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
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
     * Implemented by the subclass. Throwing BOSException or EASBizException from here triggers the
     * rollback marking in cancel.
     */
    protected abstract ArrayList _cancel(Context ctx, Set Ids) throws BOSException, EASBizException;


    /**
     * Reverses a cancel for the given ids. It uses the same steps and rollback handling as cancel,
     * under a separate metadata key and hook.
     */
    public ArrayList cancelCancel(Context ctx, Set Ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("df70ea1d-2e7e-56cc-bcbd-c5b9ccaea7ac"), new Object[]{ctx, Ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _cancelCancel(ctx, Ids);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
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
    protected abstract ArrayList _cancelCancel(Context ctx, Set Ids) throws BOSException, EASBizException;


    /**
     * Deletes the bills whose ids are in the set. It goes through its own hook rather than the
     * base delete, and the subclass fills the returned list.
     */
    public ArrayList batchDelete(Context ctx, Set idList) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("88808bef-bcbd-5a9e-8cce-5896f6433a4f"), new Object[]{ctx, idList});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _batchDelete(ctx, idList);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // As with cancel, a checked failure marks rollback-only, so the batch is not committed
            // in part by the surrounding transaction.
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
    protected abstract ArrayList _batchDelete(Context ctx, Set idList) throws BOSException, EASBizException;


    /**
     * The base-type getters below all call the typed getRptBillRangeCollection so its hooks run,
     * then re-type the result with the collection's cast. A single call such as
     * getObjectBaseCollection(ctx) therefore fires the typed read's before and after steps once.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillBaseCollection)getRptBillRangeCollection(ctx).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillBaseCollection)getRptBillRangeCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillBaseCollection)getRptBillRangeCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }

    /**
     * Same routing as above, cast to ObjectBaseCollection for callers at that level of the
     * hierarchy.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getRptBillRangeCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getRptBillRangeCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getRptBillRangeCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Same routing again, cast to CoreBaseCollection; each call performs its own full collection
     * read.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getRptBillRangeCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getRptBillRangeCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getRptBillRangeCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
