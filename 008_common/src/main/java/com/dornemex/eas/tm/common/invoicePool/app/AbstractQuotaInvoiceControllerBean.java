/*
 * Server-side dispatch for the quota invoice entity, with the same set of operations: existence
 * checks, loads, key lists, inserts, updates and deletes. Each public method builds a
 * ServiceContext from a fixed metadata key plus its arguments, then calls a protected underscore
 * method that forwards to InvoiceBaseControllerBean. The context carries the result between that
 * call, the hooks and the caller. Methods that change data call setRollbackOnly when a checked
 * exception passes through, and queries do not. Every method ends in a finally block that calls
 * cleanUpServiceState.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.dornemex.eas.tm.common.invoicePool.QuotaInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.QuotaInvoiceInfo;

import com.dornemex.eas.tm.common.invoicePool.app.InvoiceBaseControllerBean;
import com.dornemex.eas.tm.common.invoicePool.*;

/**
 * Server-side base for QuotaInvoice: each public method runs its before hooks, the matching _method
 * (unless a hook breaks), its after hooks, and returns the value left in the service context.
 */
public abstract class AbstractQuotaInvoiceControllerBean extends InvoiceBaseControllerBean implements QuotaInvoiceController
{
    /**
     * Empty protected constructor. Only concrete subclasses create instances, and no state is
     * initialised here.
     */
    protected AbstractQuotaInvoiceControllerBean()
    {
    }

    /**
     * Returns a fixed type code, wrapped in a new BOSObjectType on each call, in place of the base
     * class lookup.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("51E60C95");
    }

    /**
     * Key-based existence check whose answer is routed through the service context. The caller
     * gets what the context holds after the after hooks, not the raw result of _exists.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // This metadata key belongs to this overload alone. The array { ctx, pk } is the
            // argument view the context is built with.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("97ca9d72-7a01-5c29-b721-518b426eeb55"), new Object[] { ctx, pk });
            // Before hooks get the context before any work is done, and may cause the break tested
            // next.
            invokeServiceBefore(svcCtx);
            // A break means _exists never runs. The return value then depends entirely on what the
            // hooks placed in the context.
            if(!svcCtx.invokeBreak()) {
                boolean retValue = this._exists(ctx, pk);
                // The primitive result is boxed for storage. For example, true becomes Boolean
                // TRUE, and unless replaced it is unboxed back to true when returned.
                svcCtx.setMethodReturnValue(new Boolean(retValue));
            }
            // The after hooks are invoked whether or not the work ran.
            invokeServiceAfter(svcCtx);
            // Requires a non-null Boolean in the context. After a break, that value must come from
            // a hook, since unboxing null throws NullPointerException, which no catch here
            // handles.
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch(BOSException ex) {
            // Checked failures from a query are rethrown as they are, without setRollbackOnly.
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        }
        finally {
            // cleanUpServiceState is reached on success, after a break, and when an exception
            // leaves the method.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for the key check, reached through this from the public method, so a subclass
     * can change it without touching hooks or cleanup. Here it is a plain forward.
     */
    protected boolean _exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._exists(ctx, pk);
    }

    /**
     * Filter-based existence check. It has its own metadata key, so its context is distinct from
     * the key and OQL variants.
     */
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d7a9d8ca-3f82-54c3-ac18-ddea55c27ede"), new Object[] { ctx, filter });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                boolean retValue = this._exists(ctx, filter);
                svcCtx.setMethodReturnValue(new Boolean(retValue));
            }
            invokeServiceAfter(svcCtx);
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Passes the filter on untouched. Validation of a null or empty filter, if any, happens in the
     * base class.
     */
    protected boolean _exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return super._exists(ctx, filter);
    }

    /**
     * OQL-based existence check. The string is neither inspected nor altered before it reaches
     * _exists.
     */
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("55f4b67f-53e5-575b-9fc3-ea587fc9a929"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                boolean retValue = this._exists(ctx, oql);
                svcCtx.setMethodReturnValue(new Boolean(retValue));
            }
            invokeServiceAfter(svcCtx);
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected boolean _exists(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._exists(ctx, oql);
    }

    /**
     * Loads one quota invoice by key. The generic result is narrowed to QuotaInvoiceInfo before it
     * is stored and again when returned.
     */
    public QuotaInvoiceInfo getQuotaInvoiceInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c6e209a9-bb7b-5c6b-9cc3-2f43cebcd0b7"), new Object[] { ctx, pk });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // The cast depends on _getValue returning a QuotaInvoiceInfo for this entity, and
                // any override must keep that.
                QuotaInvoiceInfo retValue = (QuotaInvoiceInfo)this._getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // After hooks may have swapped the stored value, which is why it is cast here again. A
            // null value comes back as null.
            return (QuotaInvoiceInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Used only by the key overload of getQuotaInvoiceInfo. The selector and OQL loads go through
     * their own overloads.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Key load with a SelectorItemCollection, which is forwarded unchanged to the base _getValue.
     */
    public QuotaInvoiceInfo getQuotaInvoiceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("50567a6e-a28d-5693-92a4-5cb7d455d5f4"), new Object[] { ctx, pk, selector });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                QuotaInvoiceInfo retValue = (QuotaInvoiceInfo)this._getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (QuotaInvoiceInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(EASBizException ex) {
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
     * Load by OQL string instead of by key. The string reaches _getValue as given.
     */
    public QuotaInvoiceInfo getQuotaInvoiceInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e31b1ac8-3933-5a12-95fd-7f84d88fb3be"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                QuotaInvoiceInfo retValue = (QuotaInvoiceInfo)this._getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (QuotaInvoiceInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(EASBizException ex) {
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
     * Insert that returns the key produced by the base _addnew. Being a write, it calls
     * setRollbackOnly on a checked failure.
     */
    public IObjectPK addnew(Context ctx, QuotaInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("40f3573f-5117-5d1c-814c-e5fef6b49eb4"), new Object[] { ctx, model });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // The public parameter is QuotaInvoiceInfo, while _addnew takes any IObjectValue,
                // so the narrower type is enforced only here.
                IObjectPK retValue = this._addnew(ctx, model);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // After a break, no insert happened, and the key returned is whatever the hooks
            // stored, possibly null.
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            // setRollbackOnly comes before the rethrow, and cleanup follows in finally. Unchecked
            // exceptions bypass both catch blocks, so they skip this call.
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Plain forward. The caller-keyed insert uses the other _addnew overload and is unaffected by
     * overriding this one.
     */
    protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        return super._addnew(ctx, model);
    }

    /**
     * Insert with a key chosen by the caller. Nothing is returned, so no return value is placed in
     * the context.
     */
    public void addnew(Context ctx, IObjectPK pk, QuotaInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b3e43a7e-45a2-5794-bb2c-df98844806f9"), new Object[] { ctx, pk, model });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // When a hook breaks, this insert is skipped and the method still completes
                // normally after the after hooks.
                this._addnew(ctx, pk, model);
            }
            invokeServiceAfter(svcCtx);
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected void _addnew(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        super._addnew(ctx, pk, model);
    }

    /**
     * Full update of the quota invoice at pk, with setRollbackOnly on a checked failure.
     */
    public void update(Context ctx, IObjectPK pk, QuotaInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("71235feb-bd90-5e2b-a21a-7d2a898aa6d1"), new Object[] { ctx, pk, model });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._update(ctx, pk, model);
            }
            invokeServiceAfter(svcCtx);
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        super._update(ctx, pk, model);
    }

    /**
     * Partial update driven by a selector. There is no key parameter, and model and selector are
     * forwarded in argument order.
     */
    public void updatePartial(Context ctx, QuotaInvoiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a0bbf288-38a4-5a06-8a1a-6e8d64a61dd2"), new Object[] { ctx, model, selector });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._updatePartial(ctx, model, selector);
            }
            invokeServiceAfter(svcCtx);
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected void _updatePartial(Context ctx, IObjectValue model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super._updatePartial(ctx, model, selector);
    }

    /**
     * Only BOSException is declared, so one catch block handles rollback for this update.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, QuotaInvoiceInfo model) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("20d914e1-f8a8-530a-963b-94ad728d8dd1"), new Object[] { ctx, pk, model });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._updateBigObject(ctx, pk, model);
            }
            invokeServiceAfter(svcCtx);
        }
        catch(BOSException ex) {
            // Same sequence as the other writes: setRollbackOnly, then rethrow, then cleanup.
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected void _updateBigObject(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException
    {
        super._updateBigObject(ctx, pk, model);
    }

    /**
     * Single-key delete, treated as a write with setRollbackOnly on a checked failure.
     */
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("edeb3e94-c648-535f-95ed-2d200189e81b"), new Object[] { ctx, pk });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._delete(ctx, pk);
            }
            invokeServiceAfter(svcCtx);
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        super._delete(ctx, pk);
    }

    /**
     * Unconditioned key list from the base class. It is a query, so exceptions are rethrown
     * without rollback.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c704de72-4faa-5a01-9a93-37b169fa34db"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = this._getPKList(ctx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The array is returned exactly as held in the context, whether empty, replaced by a
            // hook, or null.
            return (IObjectPK[])svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectPK[] _getPKList(Context ctx) throws BOSException, EASBizException
    {
        return super._getPKList(ctx);
    }

    /**
     * Key list restricted by an OQL string, forwarded as given.
     */
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e0f87f67-06f9-5a18-8591-b26e628e471b"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = this._getPKList(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectPK[] _getPKList(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getPKList(ctx, oql);
    }

    /**
     * Key list using a FilterInfo for selection and a SorterItemCollection for order. Neither is
     * altered here.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2c074474-3c68-53d1-a563-ac0a5a66ea61"), new Object[] { ctx, filter, sorter });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = this._getPKList(ctx, filter, sorter);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectPK[] _getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        return super._getPKList(ctx, filter, sorter);
    }

    /**
     * Returns all quota invoices as a QuotaInvoiceCollection, with one catch because only
     * BOSException is declared.
     */
    public QuotaInvoiceCollection getQuotaInvoiceCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("01aeda1d-0a10-5647-aebb-1ba89a1a85dc"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // _getCollection receives svcCtx alongside ctx, so the load runs against the same
                // context object the hooks use.
                QuotaInvoiceCollection retValue = (QuotaInvoiceCollection)this._getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (QuotaInvoiceCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * The IServiceContext argument is the current call's context, which is available to any
     * subclass override.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    /**
     * Collection restricted by an EntityViewInfo. The view is placed in the context and also
     * passed directly to _getCollection.
     */
    public QuotaInvoiceCollection getQuotaInvoiceCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("27b2ed86-32d5-5374-804b-a0390f447a91"), new Object[] { ctx, view });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                QuotaInvoiceCollection retValue = (QuotaInvoiceCollection)this._getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (QuotaInvoiceCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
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
     * Collection chosen by OQL string. The returned value must be a QuotaInvoiceCollection for the
     * final cast to succeed.
     */
    public QuotaInvoiceCollection getQuotaInvoiceCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1a6261d7-0dce-5c99-89bc-708e8ed589a7"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                QuotaInvoiceCollection retValue = (QuotaInvoiceCollection)this._getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (QuotaInvoiceCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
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
     * Bulk delete by filter. The base delete's key array is returned through the context, where
     * after hooks may substitute it.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("332d14ac-982a-595f-9b2e-33416d80af71"), new Object[] { ctx, filter });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // Skipped on a break, in which case no delete is issued here and the caller gets
                // the hooks' stored array.
                IObjectPK[] retValue = this._delete(ctx, filter);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectPK[] _delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return super._delete(ctx, filter);
    }

    /**
     * Bulk delete by OQL string, with the same rollback-on-failure and return handling as the
     * filter form.
     */
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1abeb87f-51d9-5bc9-b17c-c400b107a24e"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = this._delete(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectPK[] _delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._delete(ctx, oql);
    }

    /**
     * Deletes each key in a caller-supplied array. The array, even an empty one, goes to _delete
     * unchecked.
     */
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0306ad3e-38c7-53bf-aede-6c570e25db27"), new Object[] { ctx, arrayPK });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // The method is void, so no stored return value is read, whether or not a break
                // occurred.
                this._delete(ctx, arrayPK);
            }
            invokeServiceAfter(svcCtx);
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Each delete form has its own _delete overload. Overriding this one changes only the
     * array-of-keys delete.
     */
    protected void _delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        super._delete(ctx, arrayPK);
    }

}
