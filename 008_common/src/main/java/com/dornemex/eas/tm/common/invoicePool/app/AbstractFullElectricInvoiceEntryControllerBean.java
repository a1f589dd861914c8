/*
 * Serves reads, inserts, updates and deletes of full electric invoice entry rows on the server,
 * built on BillEntryBaseControllerBean instead of the invoice base class. Each public call creates
 * its own ServiceContext from a fixed metadata key and the arguments, and the value stored in that
 * context is what the caller finally gets. The protected underscore methods do nothing but call
 * the superclass, which makes them the override points for subclasses while the public wrappers
 * keep running hooks. Calls that change data mark the transaction rollback-only on BOSException or
 * EASBizException; calls that only read rethrow without doing so. Service state is cleaned in
 * finally on every call.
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
import com.dornemex.eas.framework.app.BillEntryBaseController;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceEntryCollection;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceEntryInfo;

import com.dornemex.eas.framework.app.BillEntryBaseControllerBean;
import com.dornemex.eas.tm.common.invoicePool.*;

/**
 * Server-side base for FullElectricInvoiceEntry: each public method runs its before hooks, the matching _method
 * (unless a hook breaks), its after hooks, and returns the value left in the service context.
 */
public abstract class AbstractFullElectricInvoiceEntryControllerBean extends BillEntryBaseControllerBean implements FullElectricInvoiceEntryController
{
    /**
     * Protected and empty; entries are handled without any instance fields, since everything a
     * call needs is carried by its own ServiceContext.
     */
    protected AbstractFullElectricInvoiceEntryControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Creates a fresh BOSObjectType from a fixed code on each call; it differs from the code
        // the invoice controller returns, and the two must stay distinct.
        return new BOSObjectType("78718D96");
    }

    /**
     * Checks whether an entry exists for the given key; passing a bare null as the second argument
     * does not compile, because the FilterInfo and String overloads would match too.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The key handed to createServiceContext belongs to this overload alone, and the
            // arguments array follows the parameter order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7da41c0a-38ec-54f4-ae78-0f6ee4cc992a"), new Object[] { ctx, pk });
            invokeServiceBefore(svcCtx);
            // A break from a before hook skips the lookup, leaving the result to whatever a hook
            // stored in the context.
            if(!svcCtx.invokeBreak()) {
                boolean retValue = this._exists(ctx, pk);
                // Boxing is needed because the context stores objects: a false from _exists is
                // stored as a Boolean false and is unboxed again on return unless an after hook
                // changes it.
                svcCtx.setMethodReturnValue(new Boolean(retValue));
            }
            invokeServiceAfter(svcCtx);
            // The answer comes from the context, not from retValue, so an after hook that stores a
            // different Boolean decides the result.
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch(BOSException ex) {
            // Read failures are rethrown as they are, with no setRollbackOnly call, unlike the
            // insert, update and delete wrappers below.
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        }
        finally {
            // Executed whether the call returns, breaks or throws, including runtime exceptions
            // that pass both catch blocks.
            super.cleanUpServiceState();
        }
    }
    /**
     * Subclasses override this to change entry existence by key; dispatch through this._exists
     * keeps the hooks running around the override.
     */
    protected boolean _exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._exists(ctx, pk);
    }

    /**
     * Existence of entries matching a FilterInfo; the filter reaches _exists as given, with the
     * same break and boxing rules as the key overload.
     */
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a0b0d52a-2e22-5f04-9db6-6474e001d8c2"), new Object[] { ctx, filter });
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
     * Override point for the filter-based check only; the key and OQL checks are untouched by it.
     */
    protected boolean _exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return super._exists(ctx, filter);
    }

    /**
     * Existence of entries matched by an OQL string, which goes through to _exists with no parsing
     * or checking in this class.
     */
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ba3bb618-0627-5072-b717-562a65d106f7"), new Object[] { ctx, oql });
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
    /**
     * Superclass call only; overriding it changes OQL-based existence for every caller.
     */
    protected boolean _exists(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._exists(ctx, oql);
    }

    /**
     * Fetches one entry by key and returns it as FullElectricInvoiceEntryInfo.
     */
    public FullElectricInvoiceEntryInfo getFullElectricInvoiceEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e8fbfe9c-8ad6-5ed1-934b-551c9c76f3db"), new Object[] { ctx, pk });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // The superclass returns IObjectValue, so a wrong runtime type fails here with
                // ClassCastException, before the after hooks run.
                FullElectricInvoiceEntryInfo retValue = (FullElectricInvoiceEntryInfo)this._getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Whatever value an after hook leaves is cast again here; replacements must be
            // FullElectricInvoiceEntryInfo or null.
            return (FullElectricInvoiceEntryInfo)svcCtx.getMethodReturnValue();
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
     * Serves only the plain key lookup; the selector and OQL lookups each call their own _getValue
     * overload.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Key lookup narrowed by a selector, which is stored among the context arguments and passed on
     * to _getValue untouched.
     */
    public FullElectricInvoiceEntryInfo getFullElectricInvoiceEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7c3bb803-28dd-54f3-917b-a5cd23a0602d"), new Object[] { ctx, pk, selector });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                FullElectricInvoiceEntryInfo retValue = (FullElectricInvoiceEntryInfo)this._getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (FullElectricInvoiceEntryInfo)svcCtx.getMethodReturnValue();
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
     * Delegates the selector-aware load to BillEntryBaseControllerBean's chain.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Fetches one entry by OQL rather than key, under the same double-cast rule as the key
     * overload.
     */
    public FullElectricInvoiceEntryInfo getFullElectricInvoiceEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("97b49aa7-9bb4-55af-8745-ec2dcb4a9223"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                FullElectricInvoiceEntryInfo retValue = (FullElectricInvoiceEntryInfo)this._getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (FullElectricInvoiceEntryInfo)svcCtx.getMethodReturnValue();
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
     * Inserts an entry and returns its new key as stored in the context, which an after hook may
     * have replaced.
     */
    public IObjectPK addnew(Context ctx, FullElectricInvoiceEntryInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e5c65fb8-3bb4-5cb8-9793-45c26f8716b9"), new Object[] { ctx, model });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IObjectPK retValue = this._addnew(ctx, model);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            // Marking rollback-only before rethrowing makes the container roll back the whole
            // transaction, even if a caller catches and swallows the exception.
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
     * Accepts any IObjectValue; the narrower FullElectricInvoiceEntryInfo type is enforced only by
     * the public addnew signature.
     */
    protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        return super._addnew(ctx, model);
    }

    /**
     * Inserts an entry under a key the caller supplies; since nothing is returned, no return value
     * is ever placed on the context here.
     */
    public void addnew(Context ctx, IObjectPK pk, FullElectricInvoiceEntryInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("45580b33-8ad3-54f2-9807-1f80cee0078a"), new Object[] { ctx, pk, model });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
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
    /**
     * Superclass insert with a caller-chosen key; overriding it leaves the one-argument addnew
     * unchanged.
     */
    protected void _addnew(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        super._addnew(ctx, pk, model);
    }

    /**
     * Replaces the entry at pk with model; a checked failure marks rollback-only before
     * propagating.
     */
    public void update(Context ctx, IObjectPK pk, FullElectricInvoiceEntryInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7704fb51-5e89-5ed9-b638-6894f93f4925"), new Object[] { ctx, pk, model });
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
    /**
     * All full updates of entries pass through here unless a before hook breaks, so an override
     * applies to each of them.
     */
    protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        super._update(ctx, pk, model);
    }

    /**
     * Partial update driven by a selector; there is no key parameter, and model and selector go to
     * _updatePartial unchanged.
     */
    public void updatePartial(Context ctx, FullElectricInvoiceEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4c4b824f-3961-5e32-bfa4-829a1330b19b"), new Object[] { ctx, model, selector });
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
    /**
     * Forwards the partial update to the superclass.
     */
    protected void _updatePartial(Context ctx, IObjectValue model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super._updatePartial(ctx, model, selector);
    }

    /**
     * Large-object update whose signature allows only BOSException, hence the single catch block.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, FullElectricInvoiceEntryInfo model) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7d9e8325-6e81-5511-98ce-727a19c71208"), new Object[] { ctx, pk, model });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._updateBigObject(ctx, pk, model);
            }
            invokeServiceAfter(svcCtx);
        }
        catch(BOSException ex) {
            // Even with one exception type, a failure here still marks the transaction
            // rollback-only before rethrowing.
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Forwards the large-object update to the superclass.
     */
    protected void _updateBigObject(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException
    {
        super._updateBigObject(ctx, pk, model);
    }

    /**
     * Removes one entry by key; the method is void, so no result passes through the context.
     */
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("57894765-e5bc-5b6c-91a3-2b1ff5bef3bf"), new Object[] { ctx, pk });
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
    /**
     * Affects only the single-key delete; the array, filter and OQL deletes use separate
     * underscore methods.
     */
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        super._delete(ctx, pk);
    }

    /**
     * Lists entry keys with no condition, as _getPKList(ctx) returns them; being a read, it never
     * marks rollback.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("938ab834-31cc-576b-bbf8-55c1dc7a34ea"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = this._getPKList(ctx);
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
    /**
     * Superclass call that an override can replace to change the unfiltered key list.
     */
    protected IObjectPK[] _getPKList(Context ctx) throws BOSException, EASBizException
    {
        return super._getPKList(ctx);
    }

    /**
     * Entry keys selected by an OQL string, passed through as given.
     */
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f698b7cc-b35a-5e55-acd2-34a3113b255e"), new Object[] { ctx, oql });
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
     * Entry keys chosen by a FilterInfo and ordered by a SorterItemCollection, both passed to
     * _getPKList unchanged.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9ed72315-609b-5752-8842-20476e09bbbb"), new Object[] { ctx, filter, sorter });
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
     * Loads entry rows with no filter; the live ServiceContext is handed down to _getCollection
     * along with the Context.
     */
    public FullElectricInvoiceEntryCollection getFullElectricInvoiceEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f7cdbf1e-d439-559c-9bef-7054ae1eaab4"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // The superclass result is downcast to FullElectricInvoiceEntryCollection, so any
                // other collection type fails here with ClassCastException.
                FullElectricInvoiceEntryCollection retValue = (FullElectricInvoiceEntryCollection)this._getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (FullElectricInvoiceEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            // Only BOSException is declared for collection reads, so there is one catch and no
            // rollback marking.
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * An override sees the context after the before hooks have run on it, because the wrapper
     * passes svcCtx itself.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    /**
     * Entry collection shaped by an EntityViewInfo, which is passed along with the context.
     */
    public FullElectricInvoiceEntryCollection getFullElectricInvoiceEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("54dfe12c-32c4-57bc-bb72-06612be79a75"), new Object[] { ctx, view });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                FullElectricInvoiceEntryCollection retValue = (FullElectricInvoiceEntryCollection)this._getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (FullElectricInvoiceEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Forwards the view-based collection load with its context to the superclass.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    /**
     * Entry collection selected by an OQL string, again with the context passed through.
     */
    public FullElectricInvoiceEntryCollection getFullElectricInvoiceEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9c174e6a-e76a-5ab2-b434-dfb8d5bab54e"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                FullElectricInvoiceEntryCollection retValue = (FullElectricInvoiceEntryCollection)this._getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (FullElectricInvoiceEntryCollection)svcCtx.getMethodReturnValue();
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
     * Deletes entries matched by a filter and returns their keys; if _delete reports two rows
     * removed, the two-element array is stored and returned unless an after hook replaces it.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0fc88d65-46d9-5d0a-bfa8-81425cd98250"), new Object[] { ctx, filter });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = this._delete(ctx, filter);
                // Storing the array before the after hooks run lets them inspect or swap the list
                // of deleted keys.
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
    /**
     * Forwards the filter-based delete to the superclass.
     */
    protected IObjectPK[] _delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return super._delete(ctx, filter);
    }

    /**
     * OQL-selected delete returning the removed keys; a checked failure marks the whole
     * transaction rollback-only, not just the failing row.
     */
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fab200fd-b595-5f96-9ad4-8dc61bb0db51"), new Object[] { ctx, oql });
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
     * Deletes all keys in arrayPK through one _delete call, so a failure midway still marks the
     * entire transaction rollback-only.
     */
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("bd7d29b8-bbdb-5af7-bed3-8e24d5cbaf31"), new Object[] { ctx, arrayPK });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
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
     * Override point for the array delete; it receives the whole array in one call rather than one
     * key at a time.
     */
    protected void _delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        super._delete(ctx, arrayPK);
    }

}
