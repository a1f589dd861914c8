/*
 * Provides existence checks, loading, inserts, full, partial and large-object updates, deletes,
 * key lists and collection queries for SettlementBillInfo bills through a fixed service-hook
 * sequence. Each public method puts its arguments and a method-specific metadata key into a
 * ServiceContext and lets before-hooks run, which may break the call. Without a break it calls the
 * matching underscore method, then lets after-hooks run and answers with the value the context
 * holds. cleanUpServiceState is always called from a finally block. Failing writes mark the
 * transaction rollback-only while failing reads only rethrow, and the getters for three base
 * collection types all go through getSettlementBillCollection.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.sscbusiness.contract.SettlementBillCollection;
import com.dornemex.eas.sscbusiness.contract.SettlementBillInfo;

/**
 * Abstract and built on CoreBillBaseControllerBean, so in addition to the object and core
 * collection getters it also exposes bill-base collection getters, all derived from the
 * settlement-bill lookups.
 */
public abstract class AbstractSettlementBillControllerBean extends CoreBillBaseControllerBean implements SettlementBillController
{
    /**
     * Protected and empty, so instances come only from subclasses and no state is prepared here.
     */
    protected AbstractSettlementBillControllerBean()
    {
    }

    /**
     * A fresh BOSObjectType is built from a fixed code each time this is called.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("65873F29");
    }

    /**
     * Existence check by primary key; the answer comes from the ServiceContext after the
     * after-hooks, not directly from _exists.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each overload uses its own metadata key, and the hooks receive the arguments in the
            // order of this array.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9a59241a-be7c-8147-e7a5-4b8ee8ec576c"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A break from a before-hook skips _exists, and the method then returns whatever the
            // context already holds.
            if (!svcCtx.invokeBreak()) {
                boolean retValue = (boolean)_exists(ctx, pk);
                svcCtx.setMethodReturnValue(Boolean.valueOf(retValue));
            }
            invokeServiceAfter(svcCtx);
            // The stored Boolean is unboxed, so a non-null value has to be in the context here; a
            // broken call with no stored value throws NullPointerException.
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Executes on every exit, including a break or an exception, so the service state of
            // this call is always cleaned up.
            super.cleanUpServiceState();
        }
    }

    /**
     * The filter goes unchanged to _exists and is the second hook argument.
     */
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("eb287459-5ba2-3249-8707-814e69eb23fe"), new Object[]{ctx, filter});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                boolean retValue = (boolean)_exists(ctx, filter);
                svcCtx.setMethodReturnValue(Boolean.valueOf(retValue));
            }
            invokeServiceAfter(svcCtx);
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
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

    /**
     * The string parameter is handed to _exists as it is, with no parsing or null check in this
     * method.
     */
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fa553c1d-a845-d6c0-229d-d30091667ff2"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                boolean retValue = (boolean)_exists(ctx, oql);
                svcCtx.setMethodReturnValue(Boolean.valueOf(retValue));
            }
            invokeServiceAfter(svcCtx);
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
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

    /**
     * Loads one bill by key. The returned object is cast again when read from the context, so an
     * after-hook storing a different type fails with ClassCastException on the return line.
     */
    public SettlementBillInfo getSettlementBillInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f12c7f75-4a1d-304b-4068-c9844abf328d"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                SettlementBillInfo retValue = (SettlementBillInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (SettlementBillInfo)svcCtx.getMethodReturnValue();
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

    /**
     * The selector travels with the key to _getValue and is also the third argument the hooks see.
     */
    public SettlementBillInfo getSettlementBillInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a61f39ac-2d42-ae5e-3ab6-196d3c0596e8"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                SettlementBillInfo retValue = (SettlementBillInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (SettlementBillInfo)svcCtx.getMethodReturnValue();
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

    /**
     * String-based load; if _getValue yields null, null is stored and returned without any check
     * here.
     */
    public SettlementBillInfo getSettlementBillInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3c37b15f-d914-5a73-fd6e-3b9612245d4e"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                SettlementBillInfo retValue = (SettlementBillInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (SettlementBillInfo)svcCtx.getMethodReturnValue();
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

    /**
     * Inserts a bill and returns the key that _addnew produced, read from the context so that
     * hooks can substitute another value.
     */
    public IObjectPK addnew(Context ctx, SettlementBillInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("75b925a1-530d-d1fd-4b38-3994b897f143"), new Object[]{ctx, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK retValue = (IObjectPK)_addnew(ctx, model);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Marks the transaction rollback-only so nothing written during this call is
            // committed, then rethrows the same exception.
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
     * Insert under a key the caller supplies; no return value is stored, so hooks have no result
     * to change.
     */
    public void addnew(Context ctx, IObjectPK pk, SettlementBillInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6636a816-682a-b3bd-69ee-73da69a12f43"), new Object[]{ctx, pk, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _addnew(ctx, pk, model);
            }
            invokeServiceAfter(svcCtx);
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
     * Replaces the bill at the key with the model; checked failures mark rollback as in addnew.
     */
    public void update(Context ctx, IObjectPK pk, SettlementBillInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8e1a53eb-5b25-e5bc-8fc9-d70ad2ed11e1"), new Object[]{ctx, pk, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _update(ctx, pk, model);
            }
            invokeServiceAfter(svcCtx);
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
     * Partial update driven by the selector; no key parameter exists, so the model itself
     * identifies the bill.
     */
    public void updatePartial(Context ctx, SettlementBillInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f7bf4bb4-c6d7-9660-b3aa-5a5897d24ca6"), new Object[]{ctx, model, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _updatePartial(ctx, model, selector);
            }
            invokeServiceAfter(svcCtx);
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
     * Declares only BOSException, so every failure leaving this method is reported as a
     * BOSException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, SettlementBillInfo model) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1c2611ab-f2ea-50c8-8dbb-8f79d6542411"), new Object[]{ctx, pk, model});
            invokeServiceBefore(svcCtx);
            // Only the _updateBigObject call is wrapped; unchecked exceptions thrown by
            // invokeServiceBefore or invokeServiceAfter leave without this method requesting a
            // rollback.
            if (!svcCtx.invokeBreak()) {
                try {
                    _updateBigObject(ctx, pk, model);
                }
                catch (BOSException ex) {
                    throw ex;
                }
                catch (Exception ex) {
                    throw new BOSException(ex);
                }
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Single-key delete; only the two checked exception types lead to the rollback request, since
     * unchecked ones are not caught here.
     */
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e98b895a-b8ea-2a40-e188-5ec93f5539e7"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _delete(ctx, pk);
            }
            invokeServiceAfter(svcCtx);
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
     * Asks _getPKList for keys with nothing but the context, so no filter or order is applied in
     * this method.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("da7b1aee-df87-02dc-616f-82417bd35b3b"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = (IObjectPK[])_getPKList(ctx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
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

    /**
     * The query string reaches _getPKList unchanged and is not validated here.
     */
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fd05d2da-0cb1-af1b-cb27-2fa98b7b2b0b"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = (IObjectPK[])_getPKList(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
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

    /**
     * Filter and sort items are forwarded together, so _getPKList decides both which keys are
     * returned and their order.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filterInfo, SorterItemCollection sortItemCol) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6de9314c-8cfe-7c8b-948e-5540dc8d39e1"), new Object[]{ctx, filterInfo, sortItemCol});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = (IObjectPK[])_getPKList(ctx, filterInfo, sortItemCol);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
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

    /**
     * _getCollection additionally receives svcCtx, so the lookup can see this invocation's service
     * context; with only BOSException declared there is a single catch.
     */
    public SettlementBillCollection getSettlementBillCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("79d62dbe-83a2-91ae-4a79-76337761e7ba"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                SettlementBillCollection retValue = (SettlementBillCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (SettlementBillCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * The view is passed after svcCtx, and a null view is forwarded as it is.
     */
    public SettlementBillCollection getSettlementBillCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a6afa432-e519-01c0-d4fb-ec52e6576b18"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                SettlementBillCollection retValue = (SettlementBillCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (SettlementBillCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Query-string form of the collection lookup, with identical hook and cleanup handling.
     */
    public SettlementBillCollection getSettlementBillCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("952bb49f-c29e-e451-d954-0d4595aa3002"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                SettlementBillCollection retValue = (SettlementBillCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (SettlementBillCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Deletes the bills matched by the filter and returns the keys that _delete reports, as held
     * in the context after the after-hooks.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filterInfo) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0ccdf27d-76b2-6236-ae8e-a1b373ee2a9c"), new Object[]{ctx, filterInfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = (IObjectPK[])_delete(ctx, filterInfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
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
     * Query-string bulk delete; failures request rollback exactly as the filter form does.
     */
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("68b18ca3-dbe8-565e-c453-4318ff7c2e93"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = (IObjectPK[])_delete(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK[])svcCtx.getMethodReturnValue();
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
     * Deletes an array of keys in one call; a checked failure marks the whole transaction
     * rollback-only, so none of the batch is committed through it.
     */
    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("22ae02f7-87ff-d82b-a5c0-7996140d66fe"), new Object[]{ctx, pks});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _delete(ctx, pks);
            }
            invokeServiceAfter(svcCtx);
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
     * Builds on getSettlementBillCollection, so hooks and cleanup still run, then uses the
     * collection's cast method to produce the bill-base collection type.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillBaseCollection)getSettlementBillCollection(ctx).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillBaseCollection)getSettlementBillCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillBaseCollection)getSettlementBillCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }

    /**
     * Object-base counterparts, obtained the same way from the three settlement-bill lookups.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getSettlementBillCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getSettlementBillCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getSettlementBillCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Core-base counterparts; every generic getter in this class ends in one of the three
     * getSettlementBillCollection overloads.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getSettlementBillCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getSettlementBillCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getSettlementBillCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
