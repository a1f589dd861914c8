/*
 * Exposes create, read, update, delete, existence and key-list operations for
 * ContractDetailEntryInfo records, wrapping each in the same service-hook sequence. Every public
 * call builds a ServiceContext keyed by a fixed MetaDataPK and its arguments, runs the
 * before-hooks, and calls the matching underscore-prefixed method only if no hook set the break
 * flag. It then runs the after-hooks and returns whatever result the context holds, and always
 * clears service state in a finally block. Write operations also mark the transaction
 * rollback-only on failure; read operations just rethrow. The collection-typed getters at the end
 * all route through getContractDetailEntryCollection, so they share its hooks.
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
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;

/**
 * Holds no fields: all per-call state lives in the ServiceContext built inside each method and in
 * the superclass service state released by cleanUpServiceState. The underscore-prefixed methods do
 * the data work; each public method here only adds the hook sequence and transaction handling
 * around one of them.
 */
public abstract class AbstractContractDetailEntryControllerBean extends CoreBillEntryBaseControllerBean implements ContractDetailEntryController
{
    /**
     * Protected, and the class is abstract, so only a concrete subclass can be instantiated; the
     * constructor sets nothing.
     */
    protected AbstractContractDetailEntryControllerBean()
    {
    }

    /**
     * The type string is a constant, so every call yields an equal BOSObjectType; a new object is
     * built each time.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("1172ACC3");
    }

    /**
     * Existence check by primary key. This method sets the pattern the other methods repeat:
     * create the context, run before-hooks, maybe delegate, run after-hooks, return the value held
     * in the context.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The MetaDataPK differs for each method and overload, and the argument array keeps
            // the parameter order, so hooks can tell which operation is running and read its
            // inputs by position.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b7b93460-7582-f6fe-1de0-4da231ad9ae9"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When a before-hook breaks, _exists is skipped entirely, and the method still returns
            // the context's return value. That value is whatever a hook stored there.
            if (!svcCtx.invokeBreak()) {
                boolean retValue = (boolean)_exists(ctx, pk);
                // The primitive result is boxed so it can be kept as the context's generic return
                // value.
                svcCtx.setMethodReturnValue(Boolean.valueOf(retValue));
            }
            // After-hooks run whether or not the delegate ran, and they can replace the stored
            // return value before it is read back.
            invokeServiceAfter(svcCtx);
            // The result is read from the context, not from the local retValue, so a value set by
            // a hook takes effect.
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on success and on every exception path, so service state from this call never
            // carries over into the next one on the same bean.
            super.cleanUpServiceState();
        }
    }

    /**
     * Same hook sequence as the key-based check, but the test is a FilterInfo condition; it is
     * passed through to _exists unchanged.
     */
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f53455e4-b566-c74e-4770-ccc6e4031a37"), new Object[]{ctx, filter});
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
     * Existence check expressed as an OQL string, handed to _exists as given; this method does not
     * parse or validate it.
     */
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7172f3bb-bc71-893a-cedc-d6dd9f571398"), new Object[]{ctx, oql});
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
     * Loads one entry by key. The generic result of _getValue is cast to ContractDetailEntryInfo,
     * so a delegate returning another type would fail here with ClassCastException.
     */
    public ContractDetailEntryInfo getContractDetailEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4193552b-1626-a4e8-17ec-3f818090fbff"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ContractDetailEntryInfo retValue = (ContractDetailEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractDetailEntryInfo)svcCtx.getMethodReturnValue();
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
     * Like the key-only load, but the selector is forwarded to _getValue and is also in the
     * argument array visible to hooks.
     */
    public ContractDetailEntryInfo getContractDetailEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("658741ec-7da1-550c-fcea-f1ef92f309b8"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ContractDetailEntryInfo retValue = (ContractDetailEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractDetailEntryInfo)svcCtx.getMethodReturnValue();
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
     * Loads a single entry that matches an OQL string; how many rows match, and which one is used,
     * is decided inside _getValue.
     */
    public ContractDetailEntryInfo getContractDetailEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7a54b3bf-1b5f-7070-01c5-0f01292c716c"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ContractDetailEntryInfo retValue = (ContractDetailEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractDetailEntryInfo)svcCtx.getMethodReturnValue();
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
     * Creates a new entry and returns the key produced by _addnew, or whatever key a hook left in
     * the context.
     */
    public IObjectPK addnew(Context ctx, ContractDetailEntryInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0d6d9801-ef20-5eef-da35-fca45b7eb9ef"), new Object[]{ctx, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK retValue = (IObjectPK)_addnew(ctx, model);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Marks the surrounding transaction so it cannot commit, then rethrows, so a failed
            // insert is not saved alongside other work in the same transaction.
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
     * Insert under a key supplied by the caller. It returns nothing, so no return value is stored
     * in the context, and the hooks only see the arguments.
     */
    public void addnew(Context ctx, IObjectPK pk, ContractDetailEntryInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5b68ca5f-0870-0699-ed7f-adba78afdcb4"), new Object[]{ctx, pk, model});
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
     * Replaces the entry stored under pk with model; any failure marks the transaction
     * rollback-only before rethrowing.
     */
    public void update(Context ctx, IObjectPK pk, ContractDetailEntryInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4a584a31-0d93-1971-07f2-6800f40fbba4"), new Object[]{ctx, pk, model});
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
     * Takes no key argument. The record to change and the set of fields to write are passed to
     * _updatePartial as the model and the selector.
     */
    public void updatePartial(Context ctx, ContractDetailEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c6b2042d-c100-da19-1672-ba79a9dfd9e9"), new Object[]{ctx, model, selector});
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
     * Declares only BOSException, unlike the other write methods.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, ContractDetailEntryInfo model) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4c9faa45-5147-7ccc-033a-c1b05cc1510d"), new Object[]{ctx, pk, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The inner try turns any non-BOSException thrown by _updateBigObject into a
                // BOSException, so callers need to handle only one checked type.
                try {
                    _updateBigObject(ctx, pk, model);
                }
                catch (BOSException ex) {
                    throw ex;
                }
                catch (Exception ex) {
                    // The original exception is kept as the cause, so its type and stack trace
                    // stay available to callers.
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
     * Deletes the single entry with this key, using the same rollback-on-failure handling as the
     * other write methods.
     */
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e7eb4cef-5384-c737-ff05-d51996df1b33"), new Object[]{ctx, pk});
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
     * Returns the keys of every entry. It only reads, so a failure is rethrown without marking a
     * rollback.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b9561987-93e5-3a6e-4eeb-f444635959b7"), new Object[]{ctx});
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
     * Key list restricted by an OQL string, forwarded to _getPKList as given.
     */
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5c97badb-afcb-d15c-a011-66413e0bf771"), new Object[]{ctx, oql});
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
     * Key list narrowed by the filter and ordered by the sorter collection; both are passed to
     * _getPKList as given.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1240712e-136f-c669-4852-0a1b0d0318f6"), new Object[]{ctx, filter, sic});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = (IObjectPK[])_getPKList(ctx, filter, sic);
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
     * Unlike the other delegates, _getCollection also receives the service context itself, so it
     * can use hook state. Only BOSException is declared and caught.
     */
    public ContractDetailEntryCollection getContractDetailEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9c5ff21f-eac0-bd01-0244-ed4d9ad370e1"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ContractDetailEntryCollection retValue = (ContractDetailEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractDetailEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * The EntityViewInfo is forwarded with the context, so filtering, sorting and field selection
     * for the collection are decided by the view the caller supplies.
     */
    public ContractDetailEntryCollection getContractDetailEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("32e712b0-69db-791b-0a28-5db130b7313f"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ContractDetailEntryCollection retValue = (ContractDetailEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractDetailEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Collection query by OQL string; apart from the argument type, handling matches the other
     * collection loads.
     */
    public ContractDetailEntryCollection getContractDetailEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fa5106f0-c810-3e6b-0ae7-a923766eabc5"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ContractDetailEntryCollection retValue = (ContractDetailEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractDetailEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Deletes the entries matching the filter and returns the keys that _delete reports. A failure
     * marks the transaction rollback-only.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2cf9ab75-b284-0b23-f0d1-21d5ea87e1a7"), new Object[]{ctx, filter});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = (IObjectPK[])_delete(ctx, filter);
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
     * Same as the filter-based delete, but the condition is an OQL string; the returned keys again
     * come from the context.
     */
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9866f405-9053-1e14-a9de-8c2ad289dffa"), new Object[]{ctx, oql});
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
     * Deletes the entries for an array of keys and returns nothing; an exception from any part of
     * _delete marks the whole transaction for rollback.
     */
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9b44f407-16ef-75db-e8d6-dafeaedc4a0c"), new Object[]{ctx, arrayPK});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _delete(ctx, arrayPK);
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
     * Widens the typed collection to CoreBillEntryBaseCollection through cast. It calls the public
     * getter, so the service hooks run here as well.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getContractDetailEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    /**
     * The view is passed through unchanged; only the collection type of the result differs from
     * the typed getter.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getContractDetailEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    /**
     * OQL form of the widening; it keeps the same hook behaviour and the same declared
     * BOSException.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getContractDetailEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    /**
     * Same conversion to ObjectBaseCollection. The entries are unchanged and only the static type
     * of the container changes.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getContractDetailEntryCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getContractDetailEntryCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getContractDetailEntryCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Widens the typed collection to CoreBaseCollection in the same way; the overloads that follow
     * forward the view or OQL string to the matching typed getter.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getContractDetailEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getContractDetailEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getContractDetailEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
