/*
 * Server-side controller base for the PlayWithTaxRequest business type that wraps each standard
 * lookup, insert, update and delete in a fixed hook sequence. Every public method creates a
 * ServiceContext keyed by an overload-specific MetaDataPK and carrying its arguments, runs the
 * before hooks, calls the protected _method unless invokeBreak says to skip it, runs the after
 * hooks, and returns the value left in the context. The _methods are small override points that
 * reach storage only through getDAO, which pairs getBOSType with the Context's connection.
 * Mutating methods mark the transaction rollback-only on a BOSException, queries just rethrow, and
 * cleanUpServiceState always runs last.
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
 * Server-side base for PlayWithTaxRequest: each public method runs its before hooks, the matching _method
 * (unless a hook breaks), its after hooks, and returns the value left in the service context.
 */
public abstract class AbstractPlayWithTaxRequestControllerBean extends AbstractBizControllerBean implements PlayWithTaxRequestController
{
    /**
     * Empty and protected, so only concrete subclasses are created; with no fields declared,
     * everything a call needs travels in its Context and its ServiceContext.
     */
    protected AbstractPlayWithTaxRequestControllerBean()
    {
    }

    /**
     * Builds a fresh BOSObjectType from a fixed code each time; because getDAO passes it to
     * ORMappingDAO.getInstance, every _method is bound to this business type, and an override here
     * would move all of them together.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("5CFF8526");
    }

    /** The O/R mapping of this bean's business type on the call's connection. */
    protected IORMappingDAO getDAO(Context ctx) throws BOSException
    {
        // Not cached: each _method asks for its own DAO, so no state survives between calls and
        // the DAO always uses the connection getConnection returns for the ctx at hand.
        return ORMappingDAO.getInstance(getBOSType(), ctx, getConnection(ctx));
    }

    /**
     * Pattern shared by all public methods. For example, with no hooks registered and a matching
     * record, invokeBreak is false, _exists returns true, Boolean.TRUE goes into the context, the
     * after hooks run, and true is unboxed and returned.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException
    {
        try {
            // ctx comes first, then the method's own arguments in declared order; each overload
            // uses its own MetaDataPK, so the three exists variants reach createServiceContext
            // under different keys.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5fcdf660-5f1d-557a-92e8-33292282f7bf"), new Object[] { ctx, pk });
            invokeServiceBefore(svcCtx);
            // If a before hook asks for a break, the DAO is skipped and no value is stored, so the
            // caller gets whatever the hook left in the context.
            if(!svcCtx.invokeBreak()) {
                boolean retValue = this._exists(ctx, pk);
                // The context holds its return value as an Object, hence the boxing; the after
                // hooks run with this Boolean already in place and may overwrite it.
                svcCtx.setMethodReturnValue(new Boolean(retValue));
            }
            invokeServiceAfter(svcCtx);
            // The value comes from the context, not from retValue, so an after hook's replacement
            // is what the caller sees; unboxing needs a Boolean to be present, which on the break
            // path only a hook provides.
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch(BOSException ex) {
            // Queries rethrow without marking rollback; only the mutating methods call
            // setRollbackOnly.
            throw ex;
        }
        finally {
            // Executes whether the call returns, rethrows or fails with an unchecked exception, so
            // the bean starts its next call without this call's service state.
            super.cleanUpServiceState();
        }
    }
    /**
     * Subclasses override this to change the existence check by key without touching the hook
     * handling in exists.
     */
    protected boolean _exists(Context ctx, IObjectPK pk) throws BOSException
    {
        return getDAO(ctx).exists(pk);
    }

    /**
     * The FilterInfo is stored in the context and forwarded to the DAO unchanged under this
     * overload's own MetaDataPK.
     */
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b94db7c9-c6ce-5b98-b8ac-98a8cb4bdecc"), new Object[] { ctx, filter });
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
     * The OQL string is forwarded as is; only the DAO parses it, and a parse failure comes back as
     * the BOSException rethrown below.
     */
    public boolean exists(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("05c100ea-1b8d-5158-8ec6-26620b54e8cf"), new Object[] { ctx, oql });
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
     * Both _getValue's result and the context value are cast to PlayWithTaxRequestInfo, so an
     * overriding _getValue or an after hook that supplies any other type ends in a
     * ClassCastException.
     */
    public PlayWithTaxRequestInfo getValue(Context ctx, IObjectPK pk) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e7fc44f3-8f0f-5aab-8ef7-f698bf2c8289"), new Object[] { ctx, pk });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // _getValue is typed IObjectValue; this is the only place the narrowing to the
                // request type happens.
                PlayWithTaxRequestInfo retValue = (PlayWithTaxRequestInfo)this._getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PlayWithTaxRequestInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Returns the DAO's object as IObjectValue so an override need not depend on the concrete
     * request type.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException
    {
        return getDAO(ctx).getValue(pk);
    }

    /**
     * Differs from getValue by key only in also packing the SelectorItemCollection and passing it
     * to the DAO with the key.
     */
    public PlayWithTaxRequestInfo getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5cef4f99-b157-537d-8ecb-2bb3d62dd326"), new Object[] { ctx, pk, selector });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                PlayWithTaxRequestInfo retValue = (PlayWithTaxRequestInfo)this._getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PlayWithTaxRequestInfo)svcCtx.getMethodReturnValue();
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
     * What happens when the OQL matches no record or more than one is decided by the DAO; this
     * method only casts the result.
     */
    public PlayWithTaxRequestInfo getValue(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8fad3476-e73e-5792-8cb7-5268ff851fc1"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                PlayWithTaxRequestInfo retValue = (PlayWithTaxRequestInfo)this._getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PlayWithTaxRequestInfo)svcCtx.getMethodReturnValue();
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
     * Inserts and returns the key produced by the DAO; a BOSException marks the transaction
     * rollback-only before it is rethrown.
     */
    public IObjectPK addnew(Context ctx, PlayWithTaxRequestInfo model) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4251c64a-c64f-5611-b65c-be0b01af3ac3"), new Object[] { ctx, model });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                IObjectPK retValue = this._addnew(ctx, model);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            // Without this, a failure after earlier writes in the same transaction could let those
            // writes commit; only BOSException reaches here, other exceptions pass straight to
            // finally.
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
     * Insert with a caller-supplied key; being void, it stores no return value, so after hooks
     * find none in the context.
     */
    public void addnew(Context ctx, IObjectPK pk, PlayWithTaxRequestInfo model) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fc83e621-dc1d-583b-af2e-612945a3239e"), new Object[] { ctx, pk, model });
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
     * Overwrites the record at pk via the DAO's update; failures mark the transaction for
     * rollback.
     */
    public void update(Context ctx, IObjectPK pk, PlayWithTaxRequestInfo model) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d779a438-d025-5db4-b469-bb402e7b3b07"), new Object[] { ctx, pk, model });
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
     * No key parameter: the DAO's updatePartial gets only model and selector, so the target record
     * must be identified through those two.
     */
    public void updatePartial(Context ctx, PlayWithTaxRequestInfo model, SelectorItemCollection selector) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e4d6cd9e-22c0-5fe6-b065-400a941a4ccb"), new Object[] { ctx, model, selector });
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
     * Runs its own hook sequence under its own MetaDataPK, even though by default _updateBigObject
     * performs the same DAO update as _update.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, PlayWithTaxRequestInfo model) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("48898052-965d-5b1b-b691-940326f812ed"), new Object[] { ctx, pk, model });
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
     * Identical in effect to _update; override only this one to change the update path for
     * updateBigObject alone.
     */
    protected void _updateBigObject(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException
    {
        getDAO(ctx).update(pk, model);
    }

    /**
     * Single-record delete by key; no result is returned, and a BOSException marks the transaction
     * rollback-only.
     */
    public void delete(Context ctx, IObjectPK pk) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cd2335a3-ba13-5f58-a278-04293d58f511"), new Object[] { ctx, pk });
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
     * All keys of this business type, unfiltered; the array returned is the one in the context
     * after the after hooks, which may differ from the DAO's.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9168b5a4-fb54-5053-901e-eccbdd98a983"), new Object[] { ctx });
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

    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7ae36360-e747-5d73-b828-0305f01c7bed"), new Object[] { ctx, oql });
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
     * filter and sorter go into the context together and reach the DAO's getPKList in one call.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3e903a00-f5a3-595f-b4de-7a58a76d6e84"), new Object[] { ctx, filter, sorter });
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
     * The collection methods, unlike the rest, hand svcCtx to their _method so an override can
     * read the same context the hooks use.
     */
    public PlayWithTaxRequestCollection getCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0ce2f04f-b3a5-5214-8a32-edbec5df7048"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                PlayWithTaxRequestCollection retValue = (PlayWithTaxRequestCollection)this._getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PlayWithTaxRequestCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        // The cast to EntityViewInfo makes the compiler choose the view overload over the OQL
        // String one; a bare null would not compile as the call is ambiguous.
        return getDAO(ctx).getCollection((EntityViewInfo) null);
    }

    /**
     * The view is forwarded to the DAO exactly as given, after the before hooks have had it in the
     * context.
     */
    public PlayWithTaxRequestCollection getCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("79c4fca1-7a4c-5436-bfa5-dd08525aa33e"), new Object[] { ctx, view });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                PlayWithTaxRequestCollection retValue = (PlayWithTaxRequestCollection)this._getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PlayWithTaxRequestCollection)svcCtx.getMethodReturnValue();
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

    public PlayWithTaxRequestCollection getCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a09fec09-01bb-559c-b097-122771506385"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                PlayWithTaxRequestCollection retValue = (PlayWithTaxRequestCollection)this._getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PlayWithTaxRequestCollection)svcCtx.getMethodReturnValue();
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
     * Deletes everything matching filter and returns the key array from the DAO, as it stands in
     * the context after the after hooks.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1ed6fede-b6ce-54d1-8beb-5b45c7d655d2"), new Object[] { ctx, filter });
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
     * OQL form of delete; the returned keys come back through the context the same way.
     */
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7d15cd39-d52a-5fb6-a45b-ecd72dc67f5a"), new Object[] { ctx, oql });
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
     * Removes every key in the array through one DAO call; void, so after hooks see no return
     * value, and a BOSException rolls back the whole transaction.
     */
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a185cfad-4c3e-5954-a744-c5b4b5557f87"), new Object[] { ctx, arrayPK });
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
     * The array goes to the DAO as a whole; treatment of an empty array or of keys with no record
     * is left to the DAO.
     */
    protected void _delete(Context ctx, IObjectPK[] arrayPK) throws BOSException
    {
        getDAO(ctx).delete(arrayPK);
    }

}
