/*
 * Exposes create, read, update, delete, existence and key-list operations on contract records by
 * wrapping each call in a service-context pipeline. Every public method builds a ServiceContext
 * from its own fixed MetaDataPK and its arguments. It then runs the before-hooks, calls the
 * matching underscore method unless a hook has set the break flag, runs the after-hooks and
 * returns whatever value the context holds. Write operations mark the transaction rollback-only on
 * failure and reads do not, while every path ends by clearing the service state in a finally
 * block. The base-collection getters reuse the contract-collection calls and only recast their
 * results.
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
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.ObjectBaseControllerBean;
import com.dornemex.eas.sscbusiness.contract.ContractCollection;
import com.dornemex.eas.sscbusiness.contract.ContractInfo;

/**
 * Abstract, so only a concrete subclass can be created. The underscore methods invoked below are
 * not declared in this class and must reach it by inheritance.
 */
public abstract class AbstractContractControllerBean extends ObjectBaseControllerBean implements ContractController
{
    protected AbstractContractControllerBean()
    {
    }

    /**
     * Returns a fresh BOSObjectType built from a fixed code on every call; nothing here caches it,
     * so two results are equal only by value, never by identity.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("3085E22B");
    }

    /**
     * Existence check by key. The answer is read back from the service context rather than from
     * the local result, so a hook that breaks or overwrites the return value decides what the
     * caller sees.
     */
    public boolean exists(Context context, IObjectPK objectpk) throws BOSException, EASBizException
    {
        try {
            // The argument array keeps the parameter order, so hooks find the Context at index 0
            // and the key at index 1; each public method passes its own distinct MetaDataPK string
            // to createServiceContext.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("699d06e4-4b95-b106-9209-abed355b9551"), new Object[]{context, objectpk});
            // Before-hooks run first and may set the break flag tested on the next line.
            invokeServiceBefore(svcCtx);
            // With the break flag set, _exists is never called and no return value is written
            // here; the result then rests entirely on what the hooks stored.
            if (!svcCtx.invokeBreak()) {
                boolean retValue = (boolean)_exists(context, objectpk);
                // The boolean is boxed because the context holds the return value as an object; it
                // is unboxed again on the return line.
                svcCtx.setMethodReturnValue(Boolean.valueOf(retValue));
            }
            // After-hooks run on both the normal and the break path, once the core call, if any,
            // has finished.
            invokeServiceAfter(svcCtx);
            // Example: _exists returns false and Boolean.FALSE is stored, an after-hook then sets
            // Boolean.TRUE, and the caller receives true.
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit, whether the call returned, broke early or threw, so each call
            // ends with the service state cleared.
            super.cleanUpServiceState();
        }
    }

    /**
     * Same pipeline as the key-based check, but the filter is handed to _exists and to the hooks
     * as argument 1.
     */
    public boolean exists(Context context, FilterInfo filterinfo) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9c072dc4-563d-5aee-3c09-c01bc8f88f2a"), new Object[]{context, filterinfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                boolean retValue = (boolean)_exists(context, filterinfo);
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
     * String overload; the id is passed to _exists as is, with no parsing or null check in this
     * method.
     */
    public boolean exists(Context context, String id) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("286b6a5a-9702-3bcf-ee3d-b717a0b94b89"), new Object[]{context, id});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                boolean retValue = (boolean)_exists(context, id);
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
     * Loads one contract by key through _getValue. The value read back from the context is cast to
     * ContractInfo, so a hook that stores any other non-null type makes the return line throw
     * ClassCastException.
     */
    public ContractInfo getContractInfo(Context context, IObjectPK objectpk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9786d0b4-a72c-97b6-0f2c-ec6de7bfa50e"), new Object[]{context, objectpk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ContractInfo retValue = (ContractInfo)_getValue(context, objectpk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractInfo)svcCtx.getMethodReturnValue();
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
     * The selector travels unchanged to _getValue and sits at index 2 of the hook argument array;
     * this method never inspects it.
     */
    public ContractInfo getContractInfo(Context context, IObjectPK objectpk, SelectorItemCollection selectoritemcollection) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("bf6a812f-d13c-ec50-edd9-ee57d844b52c"), new Object[]{context, objectpk, selectoritemcollection});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ContractInfo retValue = (ContractInfo)_getValue(context, objectpk, selectoritemcollection);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractInfo)svcCtx.getMethodReturnValue();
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
     * Lookup by string id through _getValue(context, id); a null from the core call reaches the
     * caller as null, since only casts are applied.
     */
    public ContractInfo getContractInfo(Context context, String id) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("854d4c3d-579b-5963-33ee-c8c2c27d3eed"), new Object[]{context, id});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ContractInfo retValue = (ContractInfo)_getValue(context, id);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractInfo)svcCtx.getMethodReturnValue();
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
     * Creates a contract and returns the key produced by _addnew. From here on the write methods
     * differ from the reads in their catch blocks.
     */
    public IObjectPK addnew(Context context, ContractInfo contractinfo) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2da9908b-e073-79b4-bf13-796f9d95da35"), new Object[]{context, contractinfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK retValue = (IObjectPK)_addnew(context, contractinfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // setRollbackOnly runs before the rethrow, so the mark holds even if a caller later
            // catches the exception; the hooks sit inside the same try, so a failing hook has the
            // same effect.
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
     * Variant where the caller supplies the key. It returns nothing, so no method return value is
     * set; hooks see the key at index 1 and the contract at index 2.
     */
    public void addnew(Context context, IObjectPK objectpk, ContractInfo contractinfo) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("de8bd215-b415-40c0-538e-a9647b70f370"), new Object[]{context, objectpk, contractinfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _addnew(context, objectpk, contractinfo);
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
     * Replaces the contract stored under the given key via _update, with the same
     * rollback-on-failure handling as the addnew methods.
     */
    public void update(Context context, IObjectPK objectpk, ContractInfo contractinfo) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b2037194-b665-b722-cbdb-bd2b42435424"), new Object[]{context, objectpk, contractinfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _update(context, objectpk, contractinfo);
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
     * Unlike update, no key is passed: the contract info comes first and the selector second, both
     * in the _updatePartial call and in the hook argument array.
     */
    public void updatePartial(Context context, ContractInfo contractinfo, SelectorItemCollection selectoritemcollection) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("18867fc8-fc4d-a132-aa9e-857b0d24a7a6"), new Object[]{context, contractinfo, selectoritemcollection});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _updatePartial(context, contractinfo, selectoritemcollection);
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
     * Declares only BOSException, so any other failure from the core update has to be converted
     * before it can leave this method.
     */
    public void updateBigObject(Context context, IObjectPK objectpk, ContractInfo contractinfo) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cc2454f8-adf6-0433-c37b-bef6bb5f7d46"), new Object[]{context, objectpk, contractinfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Example: _updateBigObject throws an IllegalStateException; the second catch
                // wraps it in a new BOSException with the original as cause, and the outer catch
                // marks rollback and rethrows. A BOSException from the core call passes through
                // the first catch unwrapped.
                try {
                    _updateBigObject(context, objectpk, contractinfo);
                }
                catch (BOSException ex) {
                    throw ex;
                }
                catch (Exception ex) {
                    throw new BOSException(ex);
                }
            }
            // Hook calls sit outside the inner try, so their exceptions are not wrapped by it.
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
     * Deletes one contract by key; there is no result, so nothing is read back from the context
     * afterwards.
     */
    public void delete(Context context, IObjectPK objectpk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4abdfb62-9f1e-1c59-6320-4e5ade9dea88"), new Object[]{context, objectpk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _delete(context, objectpk);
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
     * Returns every key that _getPKList yields with no condition; the array from the core call or
     * a hook is only cast, never copied, in this method.
     */
    public IObjectPK[] getPKList(Context context) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("dac0065e-fe72-782a-113e-1e3035049f34"), new Object[]{context});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = (IObjectPK[])_getPKList(context);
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
     * Key list narrowed by an OQL string, which is forwarded untouched to _getPKList and to the
     * hooks.
     */
    public IObjectPK[] getPKList(Context context, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6630aa76-5d3b-5329-7051-7873485ae8e0"), new Object[]{context, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = (IObjectPK[])_getPKList(context, oql);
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
     * Filter and sorter are passed together; this method applies neither itself, and both go
     * straight into _getPKList.
     */
    public IObjectPK[] getPKList(Context context, FilterInfo filterinfo, SorterItemCollection sortercollection) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("88a84092-f819-4ffc-9a8c-19d401550692"), new Object[]{context, filterinfo, sortercollection});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = (IObjectPK[])_getPKList(context, filterinfo, sortercollection);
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
     * Collection getters declare only BOSException and, like the other reads, never mark rollback.
     */
    public ContractCollection getContractCollection(Context context) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("bc8faf9e-06b9-458e-608f-0a9e09208ac1"), new Object[]{context});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The collection core calls are the only ones here that also receive the service
                // context itself, as their second argument.
                ContractCollection retValue = (ContractCollection)_getCollection(context, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Same as the plain getter, with the EntityViewInfo added after the service context in the
     * core call.
     */
    public ContractCollection getContractCollection(Context context, EntityViewInfo entityviewinfo) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9536d0d2-a227-6caf-0f2d-c1f3dcb9bde4"), new Object[]{context, entityviewinfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ContractCollection retValue = (ContractCollection)_getCollection(context, svcCtx, entityviewinfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * OQL form of the collection query; the string reaches _getCollection as its third argument.
     */
    public ContractCollection getContractCollection(Context context, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("aa4465d1-076a-190d-f36f-6956e7fc6b1a"), new Object[]{context, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ContractCollection retValue = (ContractCollection)_getCollection(context, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Bulk delete by filter, returning the IObjectPK array that _delete yields or that a hook
     * stored, and marking rollback on either checked failure.
     */
    public IObjectPK[] delete(Context context, FilterInfo filterinfo) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7d5fef9d-6aca-b404-be94-a2c063a7cd2b"), new Object[]{context, filterinfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = (IObjectPK[])_delete(context, filterinfo);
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
     * OQL-driven bulk delete with the same result and rollback handling as the filter form.
     */
    public IObjectPK[] delete(Context context, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5b76fed0-92fb-a7a0-d8b0-6d546122340a"), new Object[]{context, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK[] retValue = (IObjectPK[])_delete(context, oql);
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
     * Deletes the given keys in one _delete call; a null or empty array is passed through as is,
     * since this method checks neither.
     */
    public void delete(Context context, IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e903d6dd-6e6a-32f3-e25d-c75c98ce8fb7"), new Object[]{context, arrayPK});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _delete(context, arrayPK);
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
     * Delegates to getContractCollection, so the hooks run under that method's MetaDataPK and not
     * one of their own; the resulting collection is then recast as an ObjectBaseCollection.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getContractCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getContractCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getContractCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Same delegation for the CoreBaseCollection view; each of these three overloads maps
     * one-to-one onto a getContractCollection overload with the same arguments.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getContractCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getContractCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getContractCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
