/*
 * Server-side controller base for the PlayWithTaxArticle business type, putting every standard
 * read, write and delete through one service-hook sequence. Each public method builds a
 * ServiceContext from a MetaDataPK of its own plus its arguments, runs the before hooks, calls its
 * protected _method unless invokeBreak reports a break, runs the after hooks, and returns whatever
 * value the context then holds. The _methods are thin override points that all reach storage
 * through getDAO, which binds the O/R mapping for getBOSType to the connection of the given
 * Context. Write and delete methods call setRollbackOnly on a BOSException, reads only rethrow,
 * and cleanUpServiceState runs last on every path.
 */
package com.dornemex.eas.tm.common.help.pwt.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.IORMappingDAO;
import com.dornemex.bos.dao.ormapping.ORMappingDAO;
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
import com.dornemex.bos.framework.IBizCtrl;

import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.eas.tm.common.help.pwt.*;

/**
 * Server-side base for PlayWithTaxArticle: each public method runs its before hooks, the matching _method
 * (unless a hook breaks), its after hooks, and returns the value left in the service context.
 */
public abstract class AbstractPlayWithTaxArticleControllerBean extends AbstractBizControllerBean implements PlayWithTaxArticleController
{
    /**
     * Protected and empty, so instances come only from concrete subclasses; the class declares no
     * fields, so a call's state lives in its Context argument and in the ServiceContext built for
     * that call.
     */
    protected AbstractPlayWithTaxArticleControllerBean()
    {
    }

    /**
     * Returns a new BOSObjectType built from a fixed code on every call; getDAO hands it to
     * ORMappingDAO.getInstance, so every _method below reads and writes this one business type,
     * and overriding it here would retarget all of them at once.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("F0095F8D");
    }

    /** The O/R mapping of this bean's business type on the call's connection. */
    protected IORMappingDAO getDAO(Context ctx) throws BOSException
    {
        // Fetched again inside each _method rather than kept in a field, which keeps the bean free
        // of state between calls and ties each DAO to the connection getConnection yields for that
        // particular ctx.
        return ORMappingDAO.getInstance(getBOSType(), ctx, getConnection(ctx));
    }

    /**
     * Template for every public method: build the context, run the before hooks, run the _method
     * unless a break is reported, store its result, run the after hooks, return the stored value.
     * For example, with no hook breaking and no matching row, _exists yields false, Boolean.FALSE
     * is stored, the after hooks run and false is returned.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException
    {
        try {
            // The arguments are packed in their declared order, ctx first; the MetaDataPK differs
            // for each overload, so exists by key, by filter and by OQL each reach
            // createServiceContext under their own key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d7e6d46e-f408-5cc0-ba14-fc3b69678bf4"), new Object[] { ctx, pk });
            invokeServiceBefore(svcCtx);
            // When invokeBreak is true the DAO is not touched and nothing is stored here, so the
            // result is whatever a before hook placed in the context.
            if(!svcCtx.invokeBreak()) {
                boolean retValue = this._exists(ctx, pk);
                // Boxed because the service context keeps its return value as an Object; the after
                // hooks can see and replace this Boolean before it is read back below.
                svcCtx.setMethodReturnValue(new Boolean(retValue));
            }
            invokeServiceAfter(svcCtx);
            // Reads from the context instead of returning retValue, so a value swapped in by an
            // after hook wins; unboxing needs a Boolean to be present, which on the break path
            // only a hook can supply.
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch(BOSException ex) {
            // Read-only operations rethrow without setRollbackOnly; the write methods further down
            // differ only in that respect.
            throw ex;
        }
        finally {
            // Runs on success, on the rethrow and on any unchecked exception, so service state
            // from this call is cleared before the bean serves the next one.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point: replacing this changes how existence by key is decided while the hook
     * sequence in exists stays as it is.
     */
    protected boolean _exists(Context ctx, IObjectPK pk) throws BOSException
    {
        return getDAO(ctx).exists(pk);
    }

    /**
     * Same sequence as exists by key, with the FilterInfo forwarded to the DAO as given under its
     * own MetaDataPK.
     */
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9eeb16fe-a167-50bd-8f62-296da80475c3"), new Object[] { ctx, filter });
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
        finally {
            super.cleanUpServiceState();
        }
    }
    protected boolean _exists(Context ctx, FilterInfo filter) throws BOSException
    {
        return getDAO(ctx).exists(filter);
    }

    /**
     * OQL variant: the string goes to the DAO's exists unchanged, so its syntax is checked only
     * there, and a failure reaches the caller as the BOSException rethrown below.
     */
    public boolean exists(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d58dc7b9-c133-5043-893b-9781d26ed11f"), new Object[] { ctx, oql });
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
        finally {
            super.cleanUpServiceState();
        }
    }
    protected boolean _exists(Context ctx, String oql) throws BOSException
    {
        return getDAO(ctx).exists(oql);
    }

    /**
     * The result is cast twice, once from _getValue and once from the context, so both an override
     * of _getValue and an after hook must supply a PlayWithTaxArticleInfo, or a ClassCastException
     * is thrown.
     */
    public PlayWithTaxArticleInfo getValue(Context ctx, IObjectPK pk) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6df079b0-fec1-5fce-80b1-067d0e04b3c4"), new Object[] { ctx, pk });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                PlayWithTaxArticleInfo retValue = (PlayWithTaxArticleInfo)this._getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PlayWithTaxArticleInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Declared to return IObjectValue so overrides can stay general; the narrowing to
     * PlayWithTaxArticleInfo happens only in getValue.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException
    {
        return getDAO(ctx).getValue(pk);
    }

    /**
     * Like getValue by key, but the SelectorItemCollection is also packed into the context and
     * forwarded to the DAO alongside the key.
     */
    public PlayWithTaxArticleInfo getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b91385f7-5afd-50b0-878b-79ab8c581333"), new Object[] { ctx, pk, selector });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                PlayWithTaxArticleInfo retValue = (PlayWithTaxArticleInfo)this._getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PlayWithTaxArticleInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException
    {
        return getDAO(ctx).getValue(pk, selector);
    }

    /**
     * Fetches by an OQL string; how a query matching no row or several rows is treated is up to
     * the DAO, and this method only casts what comes back.
     */
    public PlayWithTaxArticleInfo getValue(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7761740b-80a4-55f8-8d70-f7a7588f2028"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                PlayWithTaxArticleInfo retValue = (PlayWithTaxArticleInfo)this._getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PlayWithTaxArticleInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException
    {
        return getDAO(ctx).getValue(oql);
    }

    /**
     * Inserts a new record and returns the key the DAO hands back; as a write, a BOSException here
     * marks the transaction for rollback before it is rethrown.
     */
    public IObjectPK addnew(Context ctx, PlayWithTaxArticleInfo model) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("836b226b-f88e-572c-8233-dbfd83bfac77"), new Object[] { ctx, model });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // model is typed PlayWithTaxArticleInfo here but _addnew accepts any IObjectValue,
                // so an override can be written against the general type.
                IObjectPK retValue = this._addnew(ctx, model);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            // Marks the transaction rollback-only before rethrowing, so writes already made in it
            // by hooks or the DAO are not committed; only BOSException takes this path, and other
            // exceptions leave through finally alone.
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException
    {
        return getDAO(ctx).addNew(model);
    }

    /**
     * Insert under a key chosen by the caller; it returns nothing, so unlike the other addnew no
     * return value is stored and the after hooks have none to read.
     */
    public void addnew(Context ctx, IObjectPK pk, PlayWithTaxArticleInfo model) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("be82b8ff-854c-5d28-80cf-4b0174cad8c7"), new Object[] { ctx, pk, model });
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
        finally {
            super.cleanUpServiceState();
        }
    }
    protected void _addnew(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException
    {
        getDAO(ctx).addNew(pk, model);
    }

    /**
     * Writes model over the record at pk through the DAO's update; a BOSException marks the
     * transaction for rollback.
     */
    public void update(Context ctx, IObjectPK pk, PlayWithTaxArticleInfo model) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b0814f07-7adc-5831-8bc1-b193236d2b6b"), new Object[] { ctx, pk, model });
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
        finally {
            super.cleanUpServiceState();
        }
    }
    protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException
    {
        getDAO(ctx).update(pk, model);
    }

    /**
     * Takes no separate key: model and selector are all the DAO's updatePartial receives, so the
     * record to change must be identified through them.
     */
    public void updatePartial(Context ctx, PlayWithTaxArticleInfo model, SelectorItemCollection selector) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a28829f2-9b9a-52af-8431-ec933304c240"), new Object[] { ctx, model, selector });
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
        finally {
            super.cleanUpServiceState();
        }
    }
    protected void _updatePartial(Context ctx, IObjectValue model, SelectorItemCollection selector) throws BOSException
    {
        getDAO(ctx).updatePartial(model, selector);
    }

    /**
     * Has its own MetaDataPK and so its own hook sequence, even though the default
     * _updateBigObject does the same DAO work as _update.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, PlayWithTaxArticleInfo model) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("88ca20b1-ba51-52bb-8f40-bdb9098cde94"), new Object[] { ctx, pk, model });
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
     * Calls the same getDAO(ctx).update as _update; a subclass that needs a different path for
     * this operation overrides this method alone.
     */
    protected void _updateBigObject(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException
    {
        getDAO(ctx).update(pk, model);
    }

    /**
     * Deletes one record by key; void, so the rollback marking on failure is what sets its error
     * path apart from the reads.
     */
    public void delete(Context ctx, IObjectPK pk) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("bcb61642-00d1-503d-9476-8bcea6a167dd"), new Object[] { ctx, pk });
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
        finally {
            super.cleanUpServiceState();
        }
    }
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException
    {
        getDAO(ctx).delete(pk);
    }

    /**
     * Lists every key of this business type with no filter; the array is read back from the
     * context, so an after hook may have replaced it.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("804cea34-7cdc-56d1-9f78-9b7b30582b2e"), new Object[] { ctx });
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
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectPK[] _getPKList(Context ctx) throws BOSException
    {
        return getDAO(ctx).getPKList();
    }

    /**
     * Keys selected by an OQL string, passed to the DAO untouched.
     */
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("33adb726-fa82-5a75-97d3-d21e48c8477d"), new Object[] { ctx, oql });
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
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectPK[] _getPKList(Context ctx, String oql) throws BOSException
    {
        return getDAO(ctx).getPKList(oql);
    }

    /**
     * Both filter and sorter are packed into the context and forwarded to the DAO together in one
     * call.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("631c080f-31a3-5091-b413-727efceef2dc"), new Object[] { ctx, filter, sorter });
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
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectPK[] _getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException
    {
        return getDAO(ctx).getPKList(filter, sorter);
    }

    /**
     * Unlike the other methods, the collection methods also pass svcCtx into their _method, so an
     * override can consult the same context the hooks work on.
     */
    public PlayWithTaxArticleCollection getCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("76f20416-628b-58ba-83e0-63c067ed02db"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                PlayWithTaxArticleCollection retValue = (PlayWithTaxArticleCollection)this._getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PlayWithTaxArticleCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * null is cast to EntityViewInfo so the compiler picks the DAO's view overload rather than the
     * one taking an OQL String; without the cast the call would be ambiguous.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return getDAO(ctx).getCollection((EntityViewInfo) null);
    }

    /**
     * The EntityViewInfo reaches the DAO exactly as the caller passed it, after the before hooks
     * have seen it in the context.
     */
    public PlayWithTaxArticleCollection getCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("168ddc63-3cab-59c1-90a5-85837a53c194"), new Object[] { ctx, view });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                PlayWithTaxArticleCollection retValue = (PlayWithTaxArticleCollection)this._getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PlayWithTaxArticleCollection)svcCtx.getMethodReturnValue();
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
        return getDAO(ctx).getCollection(view);
    }

    /**
     * OQL variant of getCollection; the string goes to the DAO unchanged.
     */
    public PlayWithTaxArticleCollection getCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("84551c24-2fce-53b3-a49f-35ca69c9e7c1"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                PlayWithTaxArticleCollection retValue = (PlayWithTaxArticleCollection)this._getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PlayWithTaxArticleCollection)svcCtx.getMethodReturnValue();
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
        return getDAO(ctx).getCollection(oql);
    }

    /**
     * Deletes by filter and returns the key array the DAO gives back, read from the context after
     * the after hooks; a BOSException marks the transaction for rollback.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("36f9248d-8013-5e06-bb19-44013b3e5fc0"), new Object[] { ctx, filter });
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
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectPK[] _delete(Context ctx, FilterInfo filter) throws BOSException
    {
        return getDAO(ctx).delete(filter);
    }

    /**
     * Same as delete by filter, with the selection given as an OQL string.
     */
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("21ff7c14-f99d-561e-a058-226057137aa5"), new Object[] { ctx, oql });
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
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectPK[] _delete(Context ctx, String oql) throws BOSException
    {
        return getDAO(ctx).delete(oql);
    }

    /**
     * Bulk delete by an array of keys; void, so nothing is stored for the after hooks, and a
     * BOSException from the DAO marks the whole transaction for rollback.
     */
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1f7dbc56-32dc-5cc9-b8c7-8b98aa1d8be9"), new Object[] { ctx, arrayPK });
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
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Hands the whole array to the DAO in one call; how an empty array or a key with no record is
     * treated is left to the DAO.
     */
    protected void _delete(Context ctx, IObjectPK[] arrayPK) throws BOSException
    {
        getDAO(ctx).delete(arrayPK);
    }

}
