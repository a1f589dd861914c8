/*
 * Server-side controller for TDParam records that wraps every read and the key check in the
 * framework's service pipeline. A service context is created for the call, before-hooks run, the
 * real work runs only if no hook broke the call, after-hooks run, and the result is read back out
 * of the context. The write methods skip this wrapping and go straight to inherited code.
 * Subclasses must supply _checkKey and may override the protected _getValue and _getCollection
 * hooks. Every wrapped call ends in cleanUpServiceState, so the state set up for it is released
 * even when it throws.
 */
package com.dornemex.eas.tm.td.cloud.app;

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
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.TDParamCollection;
import com.dornemex.eas.tm.td.cloud.TDParamInfo;

public abstract class AbstractTDParamControllerBean extends CoreBaseControllerBean implements TDParamController
{
    protected AbstractTDParamControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from the same fixed code on every call, so all instances report
     * one type.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("9F5E7269");
    }

    public TDParamInfo getTDParamInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The MetaDataPK names this particular overload to the pipeline, and the array carries
            // the call's arguments in declaration order. Each overload uses its own key, so the
            // overloads stay distinguishable inside the context.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f2a83d15-d91b-5623-9677-84600928d64e"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When a before-hook breaks the call, _getValue is skipped and retValue is never
            // stored, so the caller gets whatever the context already holds.
            if (!svcCtx.invokeBreak()) {
                TDParamInfo retValue = (TDParamInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Returning the context's value instead of retValue lets an after-hook substitute the
            // result. The cast throws ClassCastException if anything other than a TDParamInfo ends
            // up there.
            return (TDParamInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Rethrown unchanged; unlike checkKey, a failed read does not call setRollbackOnly.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on success and on every exception path, so each call needs its own fresh
            // createServiceContext.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for loading one record by primary key. By default it defers to the inherited
     * loader, while getTDParamInfo keeps the before and after hooks around whatever an override
     * does.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public TDParamInfo getTDParamInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c723a87d-08a0-5a2c-92c5-6c26f272aad7"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The selector reaches _getValue untouched; apart from the extra argument and its
                // own key, the sequence matches the primary-key overload.
                TDParamInfo retValue = (TDParamInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TDParamInfo)svcCtx.getMethodReturnValue();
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
     * Same pipeline, but the record is found from a query string instead of a key; how that string
     * is read is left to the inherited _getValue.
     */
    public TDParamInfo getTDParamInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f7bd380c-7840-5989-896e-ce693c6850ca"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TDParamInfo retValue = (TDParamInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TDParamInfo)svcCtx.getMethodReturnValue();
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
     * The write methods narrow the parameter to TDParamInfo and call the inherited generic methods
     * directly, with no service context and no before or after hooks.
     */
    public IObjectPK addnew(Context ctx, TDParamInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, TDParamInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, TDParamInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, TDParamInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, while the other writes also declare EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TDParamInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public TDParamCollection getTDParamCollection(Context ctx) throws BOSException
    {
        try {
            // This collection read passes the live service context into _getCollection, so the
            // loader sees the same context the before-hooks worked on.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d818dad1-ee34-5cd7-97ba-b324ae59d951"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TDParamCollection retValue = (TDParamCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TDParamCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for collection loading; all three overloads pass svcCtx along with their own
     * query argument.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    public TDParamCollection getTDParamCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("db7a6359-9325-5809-8341-fb18d8cbdd01"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TDParamCollection retValue = (TDParamCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TDParamCollection)svcCtx.getMethodReturnValue();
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


    public TDParamCollection getTDParamCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e9d34bc1-593a-5083-9aa0-93cd28919c76"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TDParamCollection retValue = (TDParamCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TDParamCollection)svcCtx.getMethodReturnValue();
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
     * Accepts any IObjectValue, not only a TDParamInfo, and leaves the decision to the abstract
     * _checkKey.
     */
    public boolean checkKey(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a1221e0e-bec7-5707-a57c-4e8c0095f3c0"), new Object[]{ctx, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                boolean retValue = _checkKey(ctx, model);
                // The primitive result is stored in the context and later read back as a Boolean.
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Unboxing means the context must hold a non-null Boolean here, including when a
            // before-hook broke the call.
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch (BOSException ex) {
            // Unlike the reads, a failed key check marks the current transaction rollback-only
            // before rethrowing, so the enclosing work cannot commit.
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
     * Every concrete subclass must implement this; its answer is what checkKey reports unless a
     * hook replaces it.
     */
    protected abstract boolean _checkKey(Context ctx, IObjectValue model) throws BOSException, EASBizException;


    /**
     * Delegates to the typed getter, so the call runs the full pipeline under that getter's key;
     * the resulting TDParamCollection is then cast to the generic collection type.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTDParamCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTDParamCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTDParamCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
