/*
 * Wraps every read and write on invoice-pool bills in one service-call pipeline, so hooks can
 * watch or replace each operation without changing the persistence code. All public methods share
 * one shape: they build a ServiceContext from a fixed MetaDataPK and the call's arguments,
 * delegate to a protected underscore method, and return the value stored in that context rather
 * than the local result. Operations that change data, plus createNewData, ask for the transaction
 * to be rolled back before rethrowing a failure, while pure reads rethrow untouched. Every path
 * ends in cleanUpServiceState. A concrete subclass must supply _batchAddNew and _batchReverseSave
 * and may override any other underscore method.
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
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.app.BillBaseController;
import com.dornemex.eas.tm.common.invoicePool.InvoiceBaseCollection;
import com.dornemex.eas.tm.common.invoicePool.InvoiceBaseInfo;

import com.dornemex.eas.framework.app.BillBaseControllerBean;
import com.dornemex.eas.tm.common.invoicePool.*;

/**
 * Server-side base for InvoiceBase: each public method runs its before hooks, the matching _method
 * (unless a hook breaks), its after hooks, and returns the value left in the service context.
 */
public abstract class AbstractInvoiceBaseControllerBean extends BillBaseControllerBean implements InvoiceBaseController
{
    /**
     * Protected and empty: only a concrete subclass can be built, and it must implement the two
     * abstract batch methods declared near the end of the class.
     */
    protected AbstractInvoiceBaseControllerBean()
    {
    }

    /**
     * Each call builds a new BOSObjectType from the same fixed string, so every instance of this
     * controller reports one identical entity type.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("345A589E");
    }

    /**
     * The boolean is read back from the context after the after hooks have run, so an after hook
     * can replace what _exists found. A before hook that breaks must leave a Boolean in the
     * context itself, because the value is unboxed and a null would throw NullPointerException.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1f897c27-8764-56a7-a1d8-5e55660f4646"), new Object[] { ctx, pk });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                boolean retValue = this._exists(ctx, pk);
                // The context stores objects, so the primitive is boxed here and unboxed again at
                // the return.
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
            // Runs on success, on a hook break and on any exception, so service state from this
            // call never leaks into the next call on the same bean.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for the key-based existence check; by default it defers to
     * BillBaseControllerBean.
     */
    protected boolean _exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._exists(ctx, pk);
    }

    /**
     * Same pipeline as the key version, with its own MetaDataPK, so hooks registered for one
     * overload do not fire for the other.
     */
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d6e35ffe-cf99-52f4-91ca-00373a532928"), new Object[] { ctx, filter });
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
     * Receives the filter exactly as the caller passed it; a subclass override decides how it is
     * matched.
     */
    protected boolean _exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return super._exists(ctx, filter);
    }

    /**
     * Existence test driven by an OQL string instead of a key or filter; the string is handed
     * through without checks.
     */
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6b0c3d03-91f6-5d56-ad55-8fe897822f3c"), new Object[] { ctx, oql });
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
     * Default OQL existence check, delegated to the superclass unchanged.
     */
    protected boolean _exists(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._exists(ctx, oql);
    }

    /**
     * Loads one invoice by key. The cast to InvoiceBaseInfo requires any _getValue override, and
     * any hook that stores a result, to supply an InvoiceBaseInfo or a subclass of it; any other
     * type fails with ClassCastException.
     */
    public InvoiceBaseInfo getInvoiceBaseInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2ef67474-e30f-5bb4-b444-64443e495021"), new Object[] { ctx, pk });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                InvoiceBaseInfo retValue = (InvoiceBaseInfo)this._getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Cast again because after hooks may have replaced the value the load produced.
            return (InvoiceBaseInfo)svcCtx.getMethodReturnValue();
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
     * Returns the wider IObjectValue; the public methods above and below narrow it to
     * InvoiceBaseInfo.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * The selector is passed straight through to _getValue, so which fields come back is decided
     * there, not here.
     */
    public InvoiceBaseInfo getInvoiceBaseInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c1ed916a-b90f-576c-b005-a126be79dd67"), new Object[] { ctx, pk, selector });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                InvoiceBaseInfo retValue = (InvoiceBaseInfo)this._getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (InvoiceBaseInfo)svcCtx.getMethodReturnValue();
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
     * Selector-based load, delegated unchanged to the superclass.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * OQL-driven single load. What happens when the query matches no row or several is left to the
     * _getValue implementation.
     */
    public InvoiceBaseInfo getInvoiceBaseInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8b54dc21-1d4e-57c8-b3d4-8ece94e98ced"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                InvoiceBaseInfo retValue = (InvoiceBaseInfo)this._getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (InvoiceBaseInfo)svcCtx.getMethodReturnValue();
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
     * Default OQL load, delegated to the superclass.
     */
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Creates an invoice and returns the key found in the context after the after hooks, which may
     * differ from the one _addnew produced if a hook replaced it.
     */
    public IObjectPK addnew(Context ctx, InvoiceBaseInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b663c128-aceb-51b8-a7ad-295cfa0029bf"), new Object[] { ctx, model });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IObjectPK retValue = this._addnew(ctx, model);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            // Requests rollback before rethrowing, so neither the partial insert nor anything a
            // before hook wrote is committed when the caller catches the exception.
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
     * Takes IObjectValue, so an override also receives models the public InvoiceBaseInfo signature
     * would not admit when called from inside the hierarchy.
     */
    protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        return super._addnew(ctx, model);
    }

    /**
     * Variant where the caller chooses the key. Nothing is stored as a return value because the
     * method is void.
     */
    public void addnew(Context ctx, IObjectPK pk, InvoiceBaseInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d41df7ce-4975-5ace-9f2d-88286084f7ec"), new Object[] { ctx, pk, model });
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
     * Default keyed insert, delegated to the superclass.
     */
    protected void _addnew(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        super._addnew(ctx, pk, model);
    }

    /**
     * Replaces the invoice under the given key with the model. A before hook break skips the write
     * but still runs the after hooks and cleanup.
     */
    public void update(Context ctx, IObjectPK pk, InvoiceBaseInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f0370a45-23d3-5dbf-894e-1fe40014ff53"), new Object[] { ctx, pk, model });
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
     * Default full update, delegated to the superclass.
     */
    protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        super._update(ctx, pk, model);
    }

    /**
     * Partial update: there is no separate key argument, so the model and the selector are the
     * only inputs _updatePartial receives.
     */
    public void updatePartial(Context ctx, InvoiceBaseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("63a2ec16-5e77-5a2d-84d8-a9a97f476252"), new Object[] { ctx, model, selector });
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
     * Default partial write, delegated to the superclass with the selector untouched.
     */
    protected void _updatePartial(Context ctx, IObjectValue model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super._updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, so there is a single catch here; EASBizException cannot reach
     * this wrapper as a checked exception.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, InvoiceBaseInfo model) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a275978a-6d81-5ad0-b365-88a0a3528d2b"), new Object[] { ctx, pk, model });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._updateBigObject(ctx, pk, model);
            }
            invokeServiceAfter(svcCtx);
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Default large-object update, delegated to the superclass.
     */
    protected void _updateBigObject(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException
    {
        super._updateBigObject(ctx, pk, model);
    }

    /**
     * Single-key delete; a failure requests rollback so a hook's side effects are undone with it.
     */
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("11d519c5-6f27-5a35-8752-ce0d90dbf76b"), new Object[] { ctx, pk });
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
     * Default single delete, delegated to the superclass.
     */
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        super._delete(ctx, pk);
    }

    /**
     * Unfiltered key list. The array returned is the one left in the context, possibly substituted
     * by an after hook.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8782be64-3b14-5538-b206-6ab1c51037c3"), new Object[] { ctx });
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
     * Default full key list, delegated to the superclass.
     */
    protected IObjectPK[] _getPKList(Context ctx) throws BOSException, EASBizException
    {
        return super._getPKList(ctx);
    }

    /**
     * Key list restricted by an OQL string passed through without checks.
     */
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d2993ddf-3319-5643-a773-8925c798ccd5"), new Object[] { ctx, oql });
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
     * Key list by filter and sorter. Both are forwarded as given, and their null handling is left
     * to _getPKList.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("68bcd306-c884-5db2-b918-29d0c9cd9fa0"), new Object[] { ctx, filter, sorter });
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
    /**
     * Default filtered and sorted key list, delegated to the superclass.
     */
    protected IObjectPK[] _getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        return super._getPKList(ctx, filter, sorter);
    }

    /**
     * Collection reads hand the ServiceContext itself to _getCollection, unlike the single-object
     * reads, so the query can see what the before hooks put in the context.
     */
    public InvoiceBaseCollection getInvoiceBaseCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5997cb38-cb71-5405-aa0a-5ee736e30688"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // The cast requires _getCollection to return an InvoiceBaseCollection; an override
                // returning another IObjectCollection fails here.
                InvoiceBaseCollection retValue = (InvoiceBaseCollection)this._getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (InvoiceBaseCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Default unfiltered collection query, delegated with the same service context.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    /**
     * View-based collection read. The EntityViewInfo goes through untouched, so filtering, sorting
     * and selected fields all come from the caller's view.
     */
    public InvoiceBaseCollection getInvoiceBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0284edd6-9272-5784-bfe5-1de271a9ea87"), new Object[] { ctx, view });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                InvoiceBaseCollection retValue = (InvoiceBaseCollection)this._getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (InvoiceBaseCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Default view query, delegated to the superclass.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    /**
     * OQL-based collection read with the same cast rule as the other collection reads.
     */
    public InvoiceBaseCollection getInvoiceBaseCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("00836b14-14e7-5e01-b971-2ba92ecacaeb"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                InvoiceBaseCollection retValue = (InvoiceBaseCollection)this._getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (InvoiceBaseCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Default OQL collection query, delegated to the superclass.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    /**
     * Filter-based delete. It returns the key array _delete produced, read back from the context
     * after the after hooks.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ac5c61bb-ae57-5457-aaac-3e6a36bf8cbd"), new Object[] { ctx, filter });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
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
    /**
     * Default filtered delete, delegated to the superclass.
     */
    protected IObjectPK[] _delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return super._delete(ctx, filter);
    }

    /**
     * OQL-based delete with the same rollback-on-failure rule as the other writes.
     */
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("61b7c007-0ad4-5023-9d57-7a8f183f7e2c"), new Object[] { ctx, oql });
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
    /**
     * Default OQL delete, delegated to the superclass.
     */
    protected IObjectPK[] _delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._delete(ctx, oql);
    }

    /**
     * Deletes a caller-supplied key array and returns nothing; an empty or null array is handled
     * however _delete decides.
     */
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("15aeeed0-ce21-5bc7-a31a-3bc3c6ad9205"), new Object[] { ctx, arrayPK });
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
     * Default array delete, delegated to the superclass.
     */
    protected void _delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        super._delete(ctx, arrayPK);
    }

    /**
     * Bulk insert of a whole collection in one call. Any exception requests rollback for the
     * entire call, so invoices saved before the failing one are not committed through it.
     */
    public Map batchAddNew(Context ctx, InvoiceBaseCollection invoices) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3dad3816-aa3b-57ad-9639-978ce05a2620"), new Object[] { ctx, invoices });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                Map retValue = this._batchAddNew(ctx, invoices);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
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
     * Abstract: each concrete controller decides how the collection is saved and what its result
     * map holds.
     */
    protected abstract Map _batchAddNew(Context ctx, InvoiceBaseCollection invoices) throws BOSException, EASBizException;

    /**
     * Read-style call: failures are rethrown without requesting rollback. The oql, month and
     * paramMap values are forwarded untouched to _getInitData.
     */
    public Map getInitData(Context ctx, String oql, String month, Map paramMap) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d5e0c8de-0299-5918-b377-43ee7c6662f7"), new Object[] { ctx, oql, month, paramMap });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                Map retValue = this._getInitData(ctx, oql, month, paramMap);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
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
     * Default: no initial data beyond an empty map; invoice types that open an edit screen override this.
     */
    protected Map _getInitData(Context ctx, String oql, String month, Map paramMap) throws BOSException, EASBizException
    {
        // A new map is made on every call, so a caller or hook that fills it cannot affect other
        // calls.
        return new java.util.HashMap();
    }

    /**
     * Although it only builds a value, this call requests rollback on failure like the write
     * methods, so any writes an override or hook makes here are undone too.
     */
    public IObjectValue createNewData(Context ctx, String oql, Map paramMap) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("bc25d76c-39a6-58b7-9cdf-60091cd204e4"), new Object[] { ctx, oql, paramMap });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IObjectValue retValue = this._createNewData(ctx, oql, paramMap);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectValue)svcCtx.getMethodReturnValue();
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
     * Default: a blank invoice of the base type; invoice types with an edit screen override this.
     */
    protected IObjectValue _createNewData(Context ctx, String oql, Map paramMap) throws BOSException, EASBizException
    {
        // Each call yields a separate new instance, so callers may fill it in without sharing
        // state.
        return new InvoiceBaseInfo();
    }

    /**
     * Reverse save for a batch of source bills. The keys, value objects, operation state and
     * relation records are passed together so the implementation can correlate them.
     */
    public void batchReverseSave(Context ctx, IObjectPK[] srcBillPKs, CoreBillBaseCollection srcBillVOs, BOTBillOperStateEnum operState, BOTRelationCollection relationInfos) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("de2d6106-c3c4-5909-b2c0-893fedd106c3"), new Object[] { ctx, srcBillPKs, srcBillVOs, operState, relationInfos });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // Skipped when a before hook breaks. After hooks and cleanup still run, and since
                // the method is void no return value is needed.
                this._batchReverseSave(ctx, srcBillPKs, srcBillVOs, operState, relationInfos);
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
     * Abstract: the concrete controller defines how source bills are written back and how the
     * relations are used.
     */
    protected abstract void _batchReverseSave(Context ctx, IObjectPK[] srcBillPKs, CoreBillBaseCollection srcBillVOs, BOTBillOperStateEnum operState, BOTRelationCollection relationInfos) throws BOSException, EASBizException;

}
