/*
 * Routes every create, read, update, delete and invoice-handling call for the non-compliant
 * invoice entity through one pattern, with each public method paired with a protected underscore
 * method. The public method builds a ServiceContext from its own MetaDataPK and an array of its
 * arguments, runs the before hooks, calls the underscore method unless a hook set the break flag,
 * runs the after hooks, and returns whatever value the context then holds. Most underscore methods
 * only forward to ObjectBaseControllerBean. The four handler methods are abstract, so a concrete
 * subclass must supply them. Write methods mark the transaction rollback-only on a checked
 * failure, read methods only rethrow, and every call ends by clearing the service state in a
 * finally block.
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
import com.dornemex.eas.framework.app.ObjectBaseController;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceInfo;

import com.dornemex.eas.framework.app.ObjectBaseControllerBean;
import com.dornemex.eas.tm.common.invoicePool.*;

/**
 * Server-side base for NonCompliantInvoice: each public method runs its before hooks, the matching _method
 * (unless a hook breaks), its after hooks, and returns the value left in the service context.
 */
public abstract class AbstractNonCompliantInvoiceControllerBean extends ObjectBaseControllerBean implements NonCompliantInvoiceController
{
    /**
     * Protected and empty because the class is abstract; only a concrete subclass that implements
     * the four abstract handlers can be instantiated.
     */
    protected AbstractNonCompliantInvoiceControllerBean()
    {
    }

    /**
     * Returns a fixed type literal for this entity on every call. The entry controller uses a
     * different literal, so keep them apart when copying code between the two classes.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("53B5897A");
    }

    /**
     * Existence check by primary key. The boolean is boxed into the service context so that after
     * hooks can read or replace it. The caller gets the value read back from the context, not the
     * local retValue.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each public method has its own MetaDataPK literal and passes its arguments to the
            // hooks in declaration order in this array. When a signature changes, keep the literal
            // and the array in step with it.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9f4aa081-a09b-5c4f-9f31-fd2ac038d1c7"), new Object[] { ctx, pk });
            invokeServiceBefore(svcCtx);
            // When a before hook sets the break flag, _exists is skipped and the method returns
            // whatever value the hooks left in the context.
            if(!svcCtx.invokeBreak()) {
                boolean retValue = this._exists(ctx, pk);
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
            // Sits in finally, so the per-call service state is cleared after a normal return,
            // after a break, and after any exception, including unchecked ones that neither catch
            // handles.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for a subclass that needs its own existence rule. As written it only forwards
     * to the superclass, so the hooks around it are the only added behaviour.
     */
    protected boolean _exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._exists(ctx, pk);
    }

    /**
     * Same pipeline as the key-based check, with a FilterInfo as the criteria. The filter reaches
     * the hooks as the second element of the argument array.
     */
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8be4423a-fbfc-527a-bce3-50839eaeb6a4"), new Object[] { ctx, filter });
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
    protected boolean _exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return super._exists(ctx, filter);
    }

    /**
     * OQL-string variant. The string is handed to the hooks and to the superclass unchanged.
     */
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("aafb9437-9ab6-55f9-9d36-e33c3167d1fa"), new Object[] { ctx, oql });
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
     * Loads one invoice by key. _getValue is typed as IObjectValue, so this cast expects the
     * loaded object to be a NonCompliantInvoiceInfo.
     */
    public NonCompliantInvoiceInfo getNonCompliantInvoiceInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("62ae703e-ab2a-5797-bcab-b72b4990e8cd"), new Object[] { ctx, pk });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                NonCompliantInvoiceInfo retValue = (NonCompliantInvoiceInfo)this._getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Cast again on the way out, because an after hook may have put a different object
            // into the context than the one loaded above.
            return (NonCompliantInvoiceInfo)svcCtx.getMethodReturnValue();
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
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Load by key that also forwards a SelectorItemCollection to the superclass load. The selector
     * is also visible to the hooks as the third argument.
     */
    public NonCompliantInvoiceInfo getNonCompliantInvoiceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d3b015e2-0ab8-5d3f-9949-760e5357a2a8"), new Object[] { ctx, pk, selector });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                NonCompliantInvoiceInfo retValue = (NonCompliantInvoiceInfo)this._getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (NonCompliantInvoiceInfo)svcCtx.getMethodReturnValue();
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
     * Load by OQL string. It follows the same cast-in, cast-out handling as the key-based load.
     */
    public NonCompliantInvoiceInfo getNonCompliantInvoiceInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ab0e54cf-704d-54e9-b558-6d3ac43af54f"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                NonCompliantInvoiceInfo retValue = (NonCompliantInvoiceInfo)this._getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (NonCompliantInvoiceInfo)svcCtx.getMethodReturnValue();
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
     * Insert that returns the new key. Unlike the reads, a checked failure here calls
     * setRollbackOnly before rethrowing, so the enclosing transaction is marked rollback-only
     * instead of committing part of the work.
     */
    public IObjectPK addnew(Context ctx, NonCompliantInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("68b664bc-4d75-59d9-b169-4c100cc6627f"), new Object[] { ctx, model });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // A NonCompliantInvoiceInfo argument binds to the IObjectValue overload of
                // _addnew. A subclass override must keep that parameter type to be called from
                // here.
                IObjectPK retValue = this._addnew(ctx, model);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            // Must run before the rethrow, because control leaves this method with the throw.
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
    protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        return super._addnew(ctx, model);
    }

    /**
     * Insert under a key the caller supplies. Nothing is returned, so no return value is set in
     * the context and after hooks see none from this path.
     */
    public void addnew(Context ctx, IObjectPK pk, NonCompliantInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c43c3eb8-5234-5ca9-935d-6fa78e13fbec"), new Object[] { ctx, pk, model });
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
    protected void _addnew(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        super._addnew(ctx, pk, model);
    }

    /**
     * Full update of the row named by pk from model. It uses the same rollback marking as the
     * insert.
     */
    public void update(Context ctx, IObjectPK pk, NonCompliantInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ca94f5b0-f351-58a7-99ef-2d4d37d08251"), new Object[] { ctx, pk, model });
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
     * Partial update with no key parameter. Only the model and the selector are passed on, to the
     * hooks and to the superclass.
     */
    public void updatePartial(Context ctx, NonCompliantInvoiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("68fd79db-411c-59a4-a343-c9fb735d2350"), new Object[] { ctx, model, selector });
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
     * Declares only BOSException, so there is a single catch. _updateBigObject as declared cannot
     * throw EASBizException here.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, NonCompliantInvoiceInfo model) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("81b0ee2d-94b6-56db-a78d-31adb975cee5"), new Object[] { ctx, pk, model });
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
    protected void _updateBigObject(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException
    {
        super._updateBigObject(ctx, pk, model);
    }

    /**
     * Delete by key. A checked failure marks the transaction rollback-only before it is rethrown.
     */
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("98112484-22fe-51e2-bd64-71ab6e64dd22"), new Object[] { ctx, pk });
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
     * Lists keys with no criteria. This is a read path, so failures are rethrown without rollback
     * marking.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("40d76c0f-2625-5c84-95ef-26ffb9156753"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // The array is stored in the context as it is; after hooks may replace it before
                // it is returned.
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
    protected IObjectPK[] _getPKList(Context ctx) throws BOSException, EASBizException
    {
        return super._getPKList(ctx);
    }

    /**
     * Key listing restricted by an OQL string.
     */
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3e07259c-aac3-5f37-a7ab-053bf0c8893d"), new Object[] { ctx, oql });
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
     * Key listing with a filter and a sort collection. Both are passed through to the superclass
     * in that order.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sortColl) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6d891e1e-948f-5769-a073-4f5385e246a5"), new Object[] { ctx, filter, sortColl });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = this._getPKList(ctx, filter, sortColl);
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
    protected IObjectPK[] _getPKList(Context ctx, FilterInfo filter, SorterItemCollection sortColl) throws BOSException, EASBizException
    {
        return super._getPKList(ctx, filter, sortColl);
    }

    /**
     * Collection reads declare only BOSException. Unlike the other methods, they also pass the
     * ServiceContext itself into _getCollection, so the loading code receives the same context the
     * before hooks worked on.
     */
    public NonCompliantInvoiceCollection getNonCompliantInvoiceCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("290af349-7f1e-5cdf-aaa1-7e79d23ed597"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // The cast expects the superclass to return a NonCompliantInvoiceCollection for
                // this entity type.
                NonCompliantInvoiceCollection retValue = (NonCompliantInvoiceCollection)this._getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (NonCompliantInvoiceCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Receives the service context as well as the Context; an override can read it, but the one
     * shown only forwards.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    /**
     * Collection read driven by an EntityViewInfo. The view is both a hook argument and the third
     * argument to _getCollection.
     */
    public NonCompliantInvoiceCollection getNonCompliantInvoiceCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("76c6e838-992d-51dd-b015-69f05e9b6a1e"), new Object[] { ctx, view });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                NonCompliantInvoiceCollection retValue = (NonCompliantInvoiceCollection)this._getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (NonCompliantInvoiceCollection)svcCtx.getMethodReturnValue();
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
     * Collection read driven by an OQL string. It is otherwise the same as the view-based read.
     */
    public NonCompliantInvoiceCollection getNonCompliantInvoiceCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a76fc5d1-397b-5897-b594-2c479f19a74e"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                NonCompliantInvoiceCollection retValue = (NonCompliantInvoiceCollection)this._getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (NonCompliantInvoiceCollection)svcCtx.getMethodReturnValue();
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
     * Bulk delete by filter. It returns the key array from the superclass, and a checked failure
     * marks the whole batch for rollback.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e66c4c69-a56b-5317-9d47-e004122083a3"), new Object[] { ctx, filter });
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
    protected IObjectPK[] _delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return super._delete(ctx, filter);
    }

    /**
     * Bulk delete by OQL string. It uses the same return and rollback handling as the filter
     * variant.
     */
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("108f4f4b-f82d-51a3-b9cb-0c27f546d320"), new Object[] { ctx, oql });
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
     * Deletes the listed keys and returns nothing. Any checked failure rolls back the whole call,
     * not only the failing key.
     */
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a2e14260-d709-5244-bd98-a21338577ed1"), new Object[] { ctx, arrayPK });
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
    protected void _delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        super._delete(ctx, arrayPK);
    }

    /**
     * Batch non-compliance handling. The input map and the result map pass between the caller, the
     * hooks and the subclass without being read here, so their keys are agreed only with the
     * implementation of _batchNCHandler.
     */
    public Map batchNCHandler(Context ctx, Map nCParams) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3763da82-d9fb-5434-82b6-b1925470ecd6"), new Object[] { ctx, nCParams });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                Map retValue = this._batchNCHandler(ctx, nCParams);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            // The batch handler is treated as a write, so a checked failure marks the transaction
            // rollback-only.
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
     * Abstract with no superclass fallback; every concrete subclass must implement the batch
     * handling.
     */
    protected abstract Map _batchNCHandler(Context ctx, Map nCParams) throws BOSException, EASBizException;

    /**
     * Batch repeal entry point. It follows the same map-in, map-out contract as the batch handler,
     * and the map is opaque at this level.
     */
    public Map batchRepealHandler(Context ctx, Map repealParams) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("551aee96-979e-5134-92d1-519e89f28f85"), new Object[] { ctx, repealParams });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                Map retValue = this._batchRepealHandler(ctx, repealParams);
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
     * Abstract; the subclass decides what repealParams must contain and what the returned map
     * holds.
     */
    protected abstract Map _batchRepealHandler(Context ctx, Map repealParams) throws BOSException, EASBizException;

    /**
     * Handles one invoice by key, using a parameter map. It returns nothing, so callers learn of a
     * failure only through the exceptions.
     */
    public void nonCompliantInvoiceHandler(Context ctx, IObjectPK pk, Map nCParams) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("828d3669-e690-5ffe-9839-ce2f4fd5a9d1"), new Object[] { ctx, pk, nCParams });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._nonCompliantInvoiceHandler(ctx, pk, nCParams);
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
     * Abstract single-invoice handler, which the subclass must provide.
     */
    protected abstract void _nonCompliantInvoiceHandler(Context ctx, IObjectPK pk, Map nCParams) throws BOSException, EASBizException;

    /**
     * Single-invoice repeal by key. It follows the same hook and rollback pipeline as the other
     * writes.
     */
    public void repealHandler(Context ctx, IObjectPK pk, Map repealParams) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f4b30100-5440-54a9-852b-15477efc5b6e"), new Object[] { ctx, pk, repealParams });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._repealHandler(ctx, pk, repealParams);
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
     * Abstract single-invoice repeal, which the subclass must provide.
     */
    protected abstract void _repealHandler(Context ctx, IObjectPK pk, Map repealParams) throws BOSException, EASBizException;

}
