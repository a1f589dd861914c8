/*
 * Exposes typed read, write and collection calls for TaxBaseInfo bills on top of
 * CoreBillBaseControllerBean. It adds five actions, cancel, cancelCancel, batchDelete,
 * getCreditRatingCounts and getSeqByTaxType, whose logic subclasses must supply through abstract
 * underscore hooks. Every intercepted method follows one order: create a ServiceContext under its
 * own MetaDataPK, run the before-interceptors, call the hook unless a break is set, run the
 * after-interceptors, return the context's value, and clean up in finally. Reads rethrow failures
 * untouched, while the five actions first mark the transaction rollback-only. The widened
 * collection getters go back through the typed ones.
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
import com.dornemex.eas.tm.td.basedata.TaxBaseCollection;
import com.dornemex.eas.tm.td.basedata.TaxBaseInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Declares the five action hooks abstract, so a concrete subclass must implement every one of them
 * before it can be instantiated.
 */
public abstract class AbstractTaxBaseControllerBean extends CoreBillBaseControllerBean implements TaxBaseController
{
    protected AbstractTaxBaseControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // A fresh BOSObjectType is built on each call from this controller's one fixed type code.
        return new BOSObjectType("343D860A");
    }

    public TaxBaseInfo getTaxBaseInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each overload has its own MetaDataPK, so interceptors can tell this pk-only lookup
            // apart from the selector and OQL variants.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("20698111-dc72-5255-86ea-bad6bb46171c"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A break set by a before-interceptor skips _getValue; the after-interceptors still
            // run and the caller receives whatever the context holds.
            if (!svcCtx.invokeBreak()) {
                TaxBaseInfo retValue = (TaxBaseInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Returning the context's value rather than retValue means a value placed on the
            // context after _getValue is what the caller sees.
            return (TaxBaseInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Read failures propagate without setRollbackOnly, unlike the action methods further
            // down.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit path, including a break and any exception, so the service state
            // of this call is always cleaned up.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for primary-key loading. Whatever it returns is cast to TaxBaseInfo by the
     * getter, so a different type fails there with ClassCastException.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public TaxBaseInfo getTaxBaseInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector is carried as the third interceptor argument and handed unchanged to
            // the selector hook.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c0a45f12-460d-5a57-b706-c64605fc0e7e"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBaseInfo retValue = (TaxBaseInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseInfo)svcCtx.getMethodReturnValue();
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


    public TaxBaseInfo getTaxBaseInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL overload repeats the same sequence; the string reaches _getValue exactly as
            // the caller wrote it.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("bfc60404-31fb-5e17-ad68-e6e8a71720c3"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBaseInfo retValue = (TaxBaseInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseInfo)svcCtx.getMethodReturnValue();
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
     * The write methods bypass the ServiceContext sequence entirely and call
     * CoreBillBaseControllerBean directly, so this class adds no interception around them.
     */
    public IObjectPK addnew(Context ctx, TaxBaseInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, TaxBaseInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, TaxBaseInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, TaxBaseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, so no EASBizException can leave this forwarding call.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxBaseInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public TaxBaseCollection getTaxBaseCollection(Context ctx) throws BOSException
    {
        try {
            // Unfiltered collection read; the hook also receives svcCtx so the base loader gets
            // the current service context.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e8ec4cf3-9977-5425-8d5d-8d09e58330b4"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBaseCollection retValue = (TaxBaseCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for the unfiltered load; its result must be a TaxBaseCollection or the
     * caller's cast throws.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    public TaxBaseCollection getTaxBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // The view goes both into the interceptor arguments and to the hook, so interceptors
            // inspect the same object the loader uses.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("41acf5de-ab4e-55c7-8d2f-7098bd55fdc3"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBaseCollection retValue = (TaxBaseCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseCollection)svcCtx.getMethodReturnValue();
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


    public TaxBaseCollection getTaxBaseCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // The OQL collection read follows the same order under its own MetaDataPK.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("78e3b8e3-4a23-5786-9d83-ef8704ff983a"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBaseCollection retValue = (TaxBaseCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBaseCollection)svcCtx.getMethodReturnValue();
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
     * Because ids is a Set, a duplicate id cannot reach _cancel twice. The ArrayList the hook
     * returns is handed back through the context.
     */
    public ArrayList cancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("438c8ec2-3bf5-5fd4-979a-c4faea5c8c35"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _cancel(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Marks the enclosing transaction rollback-only before rethrowing, so work _cancel did
            // before failing is rolled back rather than committed.
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            // A business rejection from _cancel also forces rollback; both exception kinds are
            // treated alike.
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            // Cleanup happens after the rollback marking, since finally runs only once the catch
            // block has rethrown.
            super.cleanUpServiceState();
        }
    }
    /**
     * Subclasses implement the actual cancel logic and decide what the returned list contains. It
     * is not called when a before-interceptor sets the break flag.
     */
    protected abstract ArrayList _cancel(Context ctx, Set ids) throws BOSException, EASBizException;


    /**
     * Reverses a cancel for the given ids, with the same sequence and rollback rules as cancel.
     */
    public ArrayList cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("06dc8ef8-6c35-5928-ba59-ceb7be8ebe38"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Only this hook's result is stored; if it throws, no return value reaches the
                // context.
                ArrayList retValue = _cancelCancel(ctx, ids);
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
     * Subclass-supplied reversal of cancel, receiving the ids Set exactly as passed.
     */
    protected abstract ArrayList _cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException;


    public ArrayList batchDelete(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            // The batch delete is intercepted like the other actions; any exception from
            // _batchDelete marks the whole transaction rollback-only.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f73a34e1-630e-5943-88e6-cb8c58d15a05"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _batchDelete(ctx, ids);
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
     * Subclasses decide how the ids are deleted and what the returned list reports.
     */
    protected abstract ArrayList _batchDelete(Context ctx, Set ids) throws BOSException, EASBizException;


    /**
     * Although it returns data, this action also marks rollback-only on failure, so a failed count
     * rolls back the caller's transaction too.
     */
    public List getCreditRatingCounts(Context ctx, Map condition) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4dedc18f-cfd9-5109-9c67-b0940c6df355"), new Object[]{ctx, condition});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The condition Map is passed by reference to the hook, and the interceptors
                // received that same Map.
                List retValue = _getCreditRatingCounts(ctx, condition);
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
     * Subclasses interpret the condition keys and build the result list.
     */
    protected abstract List _getCreditRatingCounts(Context ctx, Map condition) throws BOSException, EASBizException;


    /**
     * Returns an int, so the value has to cross the Object-typed ServiceContext as an Integer.
     */
    public int getSeqByTaxType(Context ctx, String taxTypeId, String orgId) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0e5be28d-9aa6-5ac5-b7e2-0b309ebebace"), new Object[]{ctx, taxTypeId, orgId});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                int retValue = _getSeqByTaxType(ctx, taxTypeId, orgId);
                // The int is autoboxed to an Integer when stored on the context.
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The value is unboxed with intValue, so the context must hold an Integer here. A null
            // would throw NullPointerException, which neither catch handles, so no rollback is
            // marked; finally still runs.
            return ((Integer)svcCtx.getMethodReturnValue()).intValue();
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
     * Subclasses compute the number; taxTypeId and orgId arrive exactly as the caller passed them,
     * including null.
     */
    protected abstract int _getSeqByTaxType(Context ctx, String taxTypeId, String orgId) throws BOSException, EASBizException;


    /**
     * Goes through getTaxBaseCollection, so only that getter's interception runs, and then asks
     * the typed collection for a CoreBillBaseCollection form via cast.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillBaseCollection)getTaxBaseCollection(ctx).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillBaseCollection)getTaxBaseCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillBaseCollection)getTaxBaseCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }

    /**
     * The ObjectBaseCollection getters take the same route through the typed getter and its
     * MetaDataPK.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getTaxBaseCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getTaxBaseCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getTaxBaseCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * The CoreBaseCollection getters likewise never create a ServiceContext of their own.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTaxBaseCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTaxBaseCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTaxBaseCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
