/*
 * Server-side base controller for the check-invoice entity. Most public operations wrap a
 * protected underscore method in the same interception sequence: build a service context from a
 * fixed metadata key and the call's arguments, run the before-hooks, run the underscore method
 * unless a hook broke the call, run the after-hooks, then read the result back from the context.
 * Most underscore methods pass straight to the superclass. The invoice actions and the edit and
 * delete checks are abstract and left to a concrete subclass. The getters for wider collection
 * types reuse the typed getters and cast the result, so each of those calls fires its hooks once.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.BillBaseCollection;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.tm.common.invoicePool.CheckInvoiceBaseCollection;
import com.dornemex.eas.tm.common.invoicePool.CheckInvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.InvoiceBaseCollection;

import java.util.Map;

/**
 * Abstract because the invoice actions and the two checks have no body here. A concrete subclass
 * must supply them. It may also override any delegating underscore method to change what the
 * matching public call does, and the hook sequence around it stays the same.
 */
public abstract class AbstractCheckInvoiceBaseControllerBean extends InvoiceBaseControllerBean implements CheckInvoiceBaseController
{
    /**
     * Protected, so only subclasses create instances. It sets no fields, so all behavior comes
     * from the superclass and the subclass.
     */
    protected AbstractCheckInvoiceBaseControllerBean()
    {
    }

    /**
     * Returns the business object type for this controller, built from a fixed code each time it
     * is called. A subclass can override it to report a different type.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("44A667DB");
    }
    /**
     * Checks for a record by key. The result comes from the service context after the after-hooks
     * have run, not from the local variable, so a hook can replace it. If a before-hook breaks the
     * call, the value returned is whatever the hooks stored, and it is unboxed to a boolean.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The metadata key selects the service definition for this method, and each public
            // method passes its own key. The argument array keeps the method's parameter order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5529aa43-5675-456f-ad0a-87564c31ae79"), new Object[] { ctx, pk });
            invokeServiceBefore(svcCtx);
            // Checked after the before-hooks so a hook can skip the real lookup. The after-hooks
            // still run on the next step either way.
            if(!svcCtx.invokeBreak()) {
                boolean retValue = this._exists(ctx, pk);
                svcCtx.setMethodReturnValue(new Boolean(retValue));
            }
            invokeServiceAfter(svcCtx);
            // The cast assumes the stored value is a Boolean. Anything else set by a hook throws
            // ClassCastException at this point.
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch(BOSException ex) {
            // Read operations rethrow unchanged and do not call setRollbackOnly, unlike the write
            // operations further down.
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit path (normal return, a break by a hook, or a thrown exception),
            // so the service state is cleaned up in all cases.
            super.cleanUpServiceState();
        }
    }

    /**
     * Default body of the key-based existence check. A subclass overrides this rather than exists,
     * so the hooks keep wrapping whatever it does.
     */
    protected boolean _exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._exists(ctx, pk);
    }

    /**
     * Same sequence as the key-based check, but the filter replaces the key as the second context
     * argument the hooks see.
     */
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3815d9c9-9c76-4ff8-9cd0-aad43eafc6af"), new Object[] { ctx, filter });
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
     * Delegates to the superclass. It is reached only through the filter overload of exists, and
     * only when no hook breaks the call.
     */
    protected boolean _exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return super._exists(ctx, filter);
    }

    /**
     * Existence check by query string. The string is passed to the hooks and to _exists without
     * parsing or checking here.
     */
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("be5c35cd-096b-46bf-a788-671456995260"), new Object[] { ctx, oql });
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
     * Passes the query string to the superclass unchanged.
     */
    protected boolean _exists(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._exists(ctx, oql);
    }

    /**
     * Loads one record by key. The generic value from _getValue is cast to CheckInvoiceBaseInfo
     * when it is stored and again when it is returned. An override of _getValue, or a hook that
     * replaces the return value, must therefore produce that type, or a ClassCastException is
     * thrown.
     */
    public CheckInvoiceBaseInfo getCheckInvoiceBaseInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("bea80747-47c3-40cc-b997-0f89e5b37371"), new Object[] { ctx, pk });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                CheckInvoiceBaseInfo retValue = (CheckInvoiceBaseInfo)this._getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckInvoiceBaseInfo)svcCtx.getMethodReturnValue();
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
     * Returns the generic value type to match the superclass signature. The typed public getter
     * does the narrowing cast.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Same as the key-only getter, but the selector is also passed to the hooks and down to
     * _getValue unchanged.
     */
    public CheckInvoiceBaseInfo getCheckInvoiceBaseInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e5881cee-a953-44ce-8dc1-40bf1987f08b"), new Object[] { ctx, pk, selector });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                CheckInvoiceBaseInfo retValue = (CheckInvoiceBaseInfo)this._getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckInvoiceBaseInfo)svcCtx.getMethodReturnValue();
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
     * Delegates with the selector intact. An override that ignores the selector still has to
     * return a CheckInvoiceBaseInfo for the caller's cast.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Loads one record by query string instead of key. A null from _getValue passes through the
     * cast and is returned as null.
     */
    public CheckInvoiceBaseInfo getCheckInvoiceBaseInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("775800ff-66c6-452d-afdc-7cb4885dcadb"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                CheckInvoiceBaseInfo retValue = (CheckInvoiceBaseInfo)this._getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckInvoiceBaseInfo)svcCtx.getMethodReturnValue();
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
     * Passes the query string to the superclass unchanged.
     */
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Creates a record and returns the new key from the context. Unlike the reads, a failure calls
     * setRollbackOnly before rethrowing, which marks the enclosing transaction to roll back.
     */
    public IObjectPK addnew(Context ctx, CheckInvoiceBaseInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ac26a4ee-6dbc-40d9-adf4-1ee54ddbe909"), new Object[] { ctx, model });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IObjectPK retValue = this._addnew(ctx, model);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            // The rollback mark is set before the rethrow, so it stays set even if the caller
            // catches the exception.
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
     * The parameter is widened to IObjectValue. The public method passes its typed info through
     * without conversion.
     */
    protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        return super._addnew(ctx, model);
    }

    /**
     * Creates a record under a key the caller supplies. There is no return value, so nothing is
     * stored in the context as a result.
     */
    public void addnew(Context ctx, IObjectPK pk, CheckInvoiceBaseInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e16c14a4-4bc0-4a7a-9805-5f27cac54fad"), new Object[] { ctx, pk, model });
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
     * Delegates with the caller's key and the model unchanged.
     */
    protected void _addnew(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        super._addnew(ctx, pk, model);
    }

    /**
     * Writes model to the record at pk. It follows the same rollback rule as the other writes:
     * both exception types set the mark and are rethrown.
     */
    public void update(Context ctx, IObjectPK pk, CheckInvoiceBaseInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("543ce3d2-8a28-4070-b679-95fc9f626185"), new Object[] { ctx, pk, model });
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
     * Delegates unchanged. An override here changes update without affecting the hook sequence.
     */
    protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        super._update(ctx, pk, model);
    }

    /**
     * Writes only the fields named by the selector. There is no key argument, so the record is
     * identified from the model and selector alone.
     */
    public void updatePartial(Context ctx, CheckInvoiceBaseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2048d58b-39a6-4805-9164-adc98bc18232"), new Object[] { ctx, model, selector });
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
     * Passes the model and selector to the superclass as given.
     */
    protected void _updatePartial(Context ctx, IObjectValue model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super._updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException. That gives a single catch, and the rollback mark is set only for
     * that exception type.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, CheckInvoiceBaseInfo model) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("55a94969-85ba-44fb-89eb-7d7967fe5901"), new Object[] { ctx, pk, model });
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
     * Delegates unchanged and declares only BOSException, so an override cannot throw
     * EASBizException.
     */
    protected void _updateBigObject(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException
    {
        super._updateBigObject(ctx, pk, model);
    }

    /**
     * Deletes one record by key and marks rollback on either checked exception.
     */
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6c6ffa80-5ccf-4205-a543-e3f947e6dad4"), new Object[] { ctx, pk });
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
     * Delegates to the superclass. This overload takes a single key.
     */
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        super._delete(ctx, pk);
    }

    /**
     * Returns the keys the superclass reports with no filter. The array is read back from the
     * context, so a hook may substitute it. This is a read, so no rollback mark is set.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6d9b98c7-58d0-4f43-8d8d-994900e5612a"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IObjectPK retValue[] = (IObjectPK[])this._getPKList(ctx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])(IObjectPK[])svcCtx.getMethodReturnValue();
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
     * Delegates to the superclass with only the context.
     */
    protected IObjectPK[] _getPKList(Context ctx) throws BOSException, EASBizException
    {
        return super._getPKList(ctx);
    }

    /**
     * Key list by query string. It has the same read-only exception handling as the other lookups.
     */
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("069d6039-1de2-4bf9-96d7-71d3ecbc4bd2"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IObjectPK retValue[] = (IObjectPK[])this._getPKList(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])(IObjectPK[])svcCtx.getMethodReturnValue();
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
     * Passes the query string to the superclass unchanged.
     */
    protected IObjectPK[] _getPKList(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getPKList(ctx, oql);
    }

    /**
     * Key list with a filter and a sorter. Both go into the context in that order, and then to
     * _getPKList.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b79f9d45-5a95-417e-9ee5-10669f28e107"), new Object[] { ctx, filter, sorter });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IObjectPK retValue[] = (IObjectPK[])this._getPKList(ctx, filter, sorter);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])(IObjectPK[])svcCtx.getMethodReturnValue();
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
     * Delegates with the filter and sorter unchanged.
     */
    protected IObjectPK[] _getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        return super._getPKList(ctx, filter, sorter);
    }

    /**
     * Unlike the other underscore calls, this one also passes the service context, so the
     * collection code receives the same context the hooks used. Only BOSException is declared, so
     * there is one catch.
     */
    public CheckInvoiceBaseCollection getCheckInvoiceBaseCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e0329912-9412-45a9-bb81-664afc575a40"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                CheckInvoiceBaseCollection retValue = (CheckInvoiceBaseCollection)this._getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckInvoiceBaseCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Receives the service context as well as the call context. An override can read what the
     * hooks stored there.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    /**
     * Collection filtered by an entity view. The view is both a context argument for the hooks and
     * a parameter to _getCollection.
     */
    public CheckInvoiceBaseCollection getCheckInvoiceBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("60fc8423-ca07-4066-ab71-30e7562627d1"), new Object[] { ctx, view });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                CheckInvoiceBaseCollection retValue = (CheckInvoiceBaseCollection)this._getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckInvoiceBaseCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Delegates with the service context and view unchanged.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    /**
     * Collection by query string, with the same single-exception handling as the other collection
     * getters.
     */
    public CheckInvoiceBaseCollection getCheckInvoiceBaseCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7c02e06e-3685-4134-9813-2f5933044518"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                CheckInvoiceBaseCollection retValue = (CheckInvoiceBaseCollection)this._getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckInvoiceBaseCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Passes the service context and query string to the superclass.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    /**
     * Deletes the records matching the filter and returns the key array the superclass reports. It
     * marks rollback on either exception.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("dd9ed8be-7180-4d03-a3e8-735b2005d000"), new Object[] { ctx, filter });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IObjectPK retValue[] = (IObjectPK[])this._delete(ctx, filter);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])(IObjectPK[])svcCtx.getMethodReturnValue();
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
     * Delegates and returns the superclass's key array as is.
     */
    protected IObjectPK[] _delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return super._delete(ctx, filter);
    }

    /**
     * Same as the filter delete, but the records are selected by query string.
     */
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6bad0d8c-e432-430d-9a2c-f22c27a7194b"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IObjectPK retValue[] = (IObjectPK[])this._delete(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])(IObjectPK[])svcCtx.getMethodReturnValue();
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
     * Passes the query string to the superclass unchanged.
     */
    protected IObjectPK[] _delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._delete(ctx, oql);
    }

    /**
     * Deletes by an array of keys and returns nothing. The whole array goes into the context as
     * one argument.
     */
    public void delete(Context ctx, IObjectPK arrayPK[]) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ba73860f-5b0e-4a2f-80ed-4e49cd54b317"), new Object[] { ctx, arrayPK });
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
     * Delegates the whole key array in one call to the superclass.
     */
    protected void _delete(Context ctx, IObjectPK arrayPK[]) throws BOSException, EASBizException
    {
        super._delete(ctx, arrayPK);
    }

    /**
     * Passes pk and the map unchanged to the abstract _setIncomeType. This wrapper adds only the
     * hook sequence and the rollback mark on failure.
     */
    public void setIncomeType(Context ctx, IObjectPK pk, Map incomeTypeIDMap) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ec3b0c19-1b34-4d6d-af41-90c2b72f803f"), new Object[] { ctx, pk, incomeTypeIDMap });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._setIncomeType(ctx, pk, incomeTypeIDMap);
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
     * Every concrete subclass must implement this. An exception thrown here reaches the wrapper,
     * which marks rollback and rethrows.
     */
    protected abstract void _setIncomeType(Context ctx, IObjectPK pk, Map incomeTypeIDMap)
        throws BOSException, EASBizException;

    /**
     * Passes pk and the map to the abstract _setDeduct, using the same write pattern as
     * setIncomeType but its own metadata key.
     */
    public void setDeduct(Context ctx, IObjectPK pk, Map isDeductMap) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("997bbe0c-4734-4f4a-a49b-aeafc6a1aab0"), new Object[] { ctx, pk, isDeductMap });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._setDeduct(ctx, pk, isDeductMap);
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
     * Subclass body for setDeduct. The map arrives exactly as the caller and the hooks left it.
     */
    protected abstract void _setDeduct(Context ctx, IObjectPK pk, Map isDeductMap)
        throws BOSException, EASBizException;

    /**
     * Passes pk and the map to the abstract _setSupplier, wrapped in the hooks and the rollback
     * mark.
     */
    public void setSupplier(Context ctx, IObjectPK pk, Map currAcctSupplierIDMap) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("41f462aa-c953-4f4c-a1b0-69501c7b1726"), new Object[] { ctx, pk, currAcctSupplierIDMap });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._setSupplier(ctx, pk, currAcctSupplierIDMap);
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
     * Subclass body for setSupplier. It is not called when a before-hook breaks the call.
     */
    protected abstract void _setSupplier(Context ctx, IObjectPK pk, Map currAcctSupplierIDMap)
        throws BOSException, EASBizException;

    /**
     * Passes pk and the map to the abstract _setProject using the same write pattern.
     */
    public void setProject(Context ctx, IObjectPK pk, Map projectIDMap) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("57fcca07-9b5a-4868-a622-b267d97793ba"), new Object[] { ctx, pk, projectIDMap });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._setProject(ctx, pk, projectIDMap);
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
     * Subclass body for setProject. Its exceptions lead to a rollback mark in the wrapper.
     */
    protected abstract void _setProject(Context ctx, IObjectPK pk, Map projectIDMap)
        throws BOSException, EASBizException;

    /**
     * Passes pk and the map to the abstract _claimInvoice using the same write pattern.
     */
    public void claimInvoice(Context ctx, IObjectPK pk, Map newCompanyIDMap) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9e7d23d6-b7d5-46ae-a90a-135283eb81a3"), new Object[] { ctx, pk, newCompanyIDMap });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._claimInvoice(ctx, pk, newCompanyIDMap);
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
     * Subclass body for claimInvoice.
     */
    protected abstract void _claimInvoice(Context ctx, IObjectPK pk, Map newCompanyIDMap)
        throws BOSException, EASBizException;

    /**
     * Passes pk and the parameter map to the abstract _acceptInvoice.
     */
    public void acceptInvoice(Context ctx, IObjectPK pk, Map param) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("828d45d0-9b0a-4063-bd2b-ab8a36138539"), new Object[] { ctx, pk, param });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._acceptInvoice(ctx, pk, param);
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
     * Subclass body for acceptInvoice. The parameter map is untyped, so the keys it expects are
     * set by the implementation.
     */
    protected abstract void _acceptInvoice(Context ctx, IObjectPK pk, Map param)
        throws BOSException, EASBizException;

    /**
     * Uses its own metadata key, separate from acceptInvoice, and passes the same argument shape
     * to _cancelAcceptInv.
     */
    public void cancelAcceptInv(Context ctx, IObjectPK pk, Map param) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("68dc20f6-3a75-4578-aef1-570f52572c66"), new Object[] { ctx, pk, param });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._cancelAcceptInv(ctx, pk, param);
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
     * Subclass body for cancelAcceptInv.
     */
    protected abstract void _cancelAcceptInv(Context ctx, IObjectPK pk, Map param)
        throws BOSException, EASBizException;

    /**
     * Passes pk and the parameter map to the abstract _receiveInv using the same write pattern.
     */
    public void receiveInv(Context ctx, IObjectPK pk, Map param) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("51ca8cb7-93b2-43ce-af6f-3e9dcc1c0c9a"), new Object[] { ctx, pk, param });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._receiveInv(ctx, pk, param);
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
     * Subclass body for receiveInv.
     */
    protected abstract void _receiveInv(Context ctx, IObjectPK pk, Map param)
        throws BOSException, EASBizException;

    /**
     * Uses its own metadata key, separate from receiveInv, and calls the abstract
     * _cancelReceiveInv.
     */
    public void cancelReceiveInv(Context ctx, IObjectPK pk, Map param) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("98381978-cd23-432e-ab36-3ef2348d5c2a"), new Object[] { ctx, pk, param });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._cancelReceiveInv(ctx, pk, param);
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
     * Subclass body for cancelReceiveInv.
     */
    protected abstract void _cancelReceiveInv(Context ctx, IObjectPK pk, Map param)
        throws BOSException, EASBizException;

    /**
     * Passes all five arguments, including the key array and the collections, to the hooks and
     * then to _batchReverseSave unchanged. Like the other writes, it marks rollback on failure.
     */
    public void batchReverseSave(Context ctx, IObjectPK srcBillPKs[], CoreBillBaseCollection srcBillVOs, BOTBillOperStateEnum bOTBillOperStateEnum, BOTRelationCollection bOTRelationInfos)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("bb3b7b7f-7516-4d4f-8615-954b61807d43"), new Object[] {
                ctx, srcBillPKs, srcBillVOs, bOTBillOperStateEnum, bOTRelationInfos
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._batchReverseSave(ctx, srcBillPKs, srcBillVOs, bOTBillOperStateEnum, bOTRelationInfos);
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
     * Takes the bill id as a string, not an IObjectPK. A failure here also marks rollback, so an
     * exception from the abstract check marks the caller's enclosing transaction as well.
     */
    public void checkBeforeEdit(Context ctx, String billId) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d0bee343-8697-4e0e-a7b1-e3c97c0bd94e"), new Object[] { ctx, billId });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._checkBeforeEdit(ctx, billId);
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
     * Subclass body for checkBeforeEdit. Throwing is the only way it reports a result, since it
     * returns nothing.
     */
    protected abstract void _checkBeforeEdit(Context ctx, String billId)
        throws BOSException, EASBizException;

    /**
     * Same pattern as checkBeforeEdit, with its own metadata key, calling the abstract delete
     * check.
     */
    public void checkBeforeDelete(Context ctx, String billId) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("160369cb-e9c1-44d3-b291-5252410b2752"), new Object[] { ctx, billId });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                this._checkBeforeDelete(ctx, billId);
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
     * Subclass body for checkBeforeDelete. It reports only by throwing.
     */
    protected abstract void _checkBeforeDelete(Context ctx, String billId)
        throws BOSException, EASBizException;

    /**
     * Runs no hook sequence of its own. It calls the typed getter, which does, and then casts the
     * collection to the wider type, so the hooks fire once under the typed getter's key.
     */
    public InvoiceBaseCollection getInvoiceBaseCollection(Context ctx) throws BOSException
    {
        return (InvoiceBaseCollection)getCheckInvoiceBaseCollection(ctx).cast(com.dornemex.eas.tm.common.invoicePool.InvoiceBaseCollection.class);
    }

    /**
     * The view overload reuses the typed view getter and then casts the result.
     */
    public InvoiceBaseCollection getInvoiceBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (InvoiceBaseCollection)getCheckInvoiceBaseCollection(ctx, view).cast(com.dornemex.eas.tm.common.invoicePool.InvoiceBaseCollection.class);
    }

    /**
     * The query-string overload follows the same reuse-and-cast pattern.
     */
    public InvoiceBaseCollection getInvoiceBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (InvoiceBaseCollection)getCheckInvoiceBaseCollection(ctx, oql).cast(com.dornemex.eas.tm.common.invoicePool.InvoiceBaseCollection.class);
    }

    /**
     * The same pattern for the bill base collection type. All three overloads go through the typed
     * getters.
     */
    public BillBaseCollection getBillBaseCollection(Context ctx) throws BOSException
    {
        return (BillBaseCollection)getCheckInvoiceBaseCollection(ctx).cast(com.dornemex.eas.framework.BillBaseCollection.class);
    }

    public BillBaseCollection getBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (BillBaseCollection)getCheckInvoiceBaseCollection(ctx, view).cast(com.dornemex.eas.framework.BillBaseCollection.class);
    }

    public BillBaseCollection getBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (BillBaseCollection)getCheckInvoiceBaseCollection(ctx, oql).cast(com.dornemex.eas.framework.BillBaseCollection.class);
    }

    /**
     * The same reuse-and-cast pattern for the core bill base collection type.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillBaseCollection)getCheckInvoiceBaseCollection(ctx).cast(com.dornemex.eas.framework.CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillBaseCollection)getCheckInvoiceBaseCollection(ctx, view).cast(com.dornemex.eas.framework.CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillBaseCollection)getCheckInvoiceBaseCollection(ctx, oql).cast(com.dornemex.eas.framework.CoreBillBaseCollection.class);
    }

    /**
     * The same reuse-and-cast pattern for the object base collection type.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getCheckInvoiceBaseCollection(ctx).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getCheckInvoiceBaseCollection(ctx, view).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getCheckInvoiceBaseCollection(ctx, oql).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    /**
     * The same reuse-and-cast pattern for the core base collection type. This overload takes only
     * the context, so the hooks see a one-element argument array.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getCheckInvoiceBaseCollection(ctx).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getCheckInvoiceBaseCollection(ctx, view).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }

    /**
     * The query-string overload for the core base type. It reaches the typed query getter's hooks
     * and then casts.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getCheckInvoiceBaseCollection(ctx, oql).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }
}
