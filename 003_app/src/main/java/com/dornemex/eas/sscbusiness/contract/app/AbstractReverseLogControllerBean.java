/*
 * Exposes existence checks, loading, inserts, full, partial and large-object updates, deletes, key
 * lists and collection queries for ReverseLogInfo records, all wrapped in one service-hook
 * sequence. Every public method builds a ServiceContext from its own metadata key and its argument
 * array, then runs invokeServiceBefore. It calls the matching underscore method only if the
 * context reports no break, then runs invokeServiceAfter and returns whatever value the context
 * holds at that point. cleanUpServiceState sits in a finally block, so it runs even when a hook or
 * the underscore call throws. Methods that change data mark the transaction rollback-only before
 * rethrowing a checked failure, while read methods rethrow unchanged, and the generic collection
 * getters reuse the typed ReverseLog getters.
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
import com.dornemex.eas.sscbusiness.contract.ReverseLogCollection;
import com.dornemex.eas.sscbusiness.contract.ReverseLogInfo;

/**
 * Declared abstract, so only a subclass is instantiated; the public methods here fix the order in
 * which before-hooks, the underscore call, after-hooks and cleanup happen, and every overload
 * follows that same order.
 */
public abstract class AbstractReverseLogControllerBean extends ObjectBaseControllerBean implements ReverseLogController
{
    /**
     * Protected and empty: construction happens only through subclasses and performs no setup of
     * its own.
     */
    protected AbstractReverseLogControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from a fixed type code on every call instead of caching one
     * instance.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("D2C143DB");
    }

    /**
     * The result is read back from the ServiceContext rather than from the local variable, so an
     * after-hook that replaces the stored return value changes what the caller receives.
     */
    public boolean exists(Context context, IObjectPK objectpk) throws BOSException, EASBizException
    {
        try {
            // The metadata key identifies this particular overload to the service layer, and the
            // hooks see the arguments in the order of this array; every overload in this class
            // uses a different key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8f4ffbca-7e5e-4945-98e2-6820412ef1ef"), new Object[]{context, objectpk});
            invokeServiceBefore(svcCtx);
            // When a before-hook requests a break, _exists is skipped entirely and the caller gets
            // whatever value the context already holds.
            if (!svcCtx.invokeBreak()) {
                boolean retValue = (boolean)_exists(context, objectpk);
                // The primitive result is boxed because the context stores return values as
                // objects.
                svcCtx.setMethodReturnValue(Boolean.valueOf(retValue));
            }
            invokeServiceAfter(svcCtx);
            // Unboxing needs a non-null Boolean in the context here; if the call was broken and no
            // hook stored a value, this line throws NullPointerException.
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on normal return, on a break and on any exception, so the service state set up
            // for this call is always cleaned up before the next call on this bean.
            super.cleanUpServiceState();
        }
    }

    /**
     * Same sequence as the key-based exists; the FilterInfo is handed to _exists as given and also
     * appears in the argument array the hooks see.
     */
    public boolean exists(Context context, FilterInfo filterinfo) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9e41b9cf-31c5-4a11-9995-4862fb09707a"), new Object[]{context, filterinfo});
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
     * String overload: the string goes straight to _exists and into the hook arguments with no
     * parsing or null check in this method.
     */
    public boolean exists(Context context, String id) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("310f2ef4-6689-49d6-96b0-baa01c478ea2"), new Object[]{context, id});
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
     * Loads one record through _getValue. The value is cast again when read back from the context,
     * so an after-hook that stores an object of another type causes a ClassCastException on the
     * return line.
     */
    public ReverseLogInfo getReverseLogInfo(Context context, IObjectPK objectpk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("533bbb83-0bd8-46d1-854b-e5c4efa97691"), new Object[]{context, objectpk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ReverseLogInfo retValue = (ReverseLogInfo)_getValue(context, objectpk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ReverseLogInfo)svcCtx.getMethodReturnValue();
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
     * The selector is forwarded to _getValue together with the key and is also visible to the
     * hooks as the third argument.
     */
    public ReverseLogInfo getReverseLogInfo(Context context, IObjectPK objectpk, SelectorItemCollection selectoritemcollection) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0d6325b8-dfaf-46d2-99f0-33ad44ec237a"), new Object[]{context, objectpk, selectoritemcollection});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ReverseLogInfo retValue = (ReverseLogInfo)_getValue(context, objectpk, selectoritemcollection);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ReverseLogInfo)svcCtx.getMethodReturnValue();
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
     * A null result from _getValue is stored and returned as null, since nothing in this method
     * checks it.
     */
    public ReverseLogInfo getReverseLogInfo(Context context, String id) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2f9c5bf3-ee6d-4763-8264-e129efd204a3"), new Object[]{context, id});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ReverseLogInfo retValue = (ReverseLogInfo)_getValue(context, id);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ReverseLogInfo)svcCtx.getMethodReturnValue();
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
     * Creates a record and returns the key produced by _addnew, taken from the context so that
     * hooks can replace it.
     */
    public IObjectPK addnew(Context context, ReverseLogInfo reverseloginfo) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("19905656-700a-4c9f-a475-2ab44680b303"), new Object[]{context, reverseloginfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectPK retValue = (IObjectPK)_addnew(context, reverseloginfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Marks the surrounding transaction rollback-only, so nothing written within it during
            // this call is committed, then rethrows the same exception to the caller.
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
     * Insert with a key supplied by the caller; nothing is stored as a return value, so hooks
     * cannot alter what the caller gets back.
     */
    public void addnew(Context context, IObjectPK objectpk, ReverseLogInfo reverseloginfo) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("85c671ac-0460-455f-bbcd-6a07a304ac85"), new Object[]{context, objectpk, reverseloginfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _addnew(context, objectpk, reverseloginfo);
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
     * Full update of the record identified by the key; checked failures request rollback exactly
     * as in addnew.
     */
    public void update(Context context, IObjectPK objectpk, ReverseLogInfo reverseloginfo) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("88aef2dc-0bb6-4e64-9e7a-eae43c12ca57"), new Object[]{context, objectpk, reverseloginfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _update(context, objectpk, reverseloginfo);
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
     * Partial update: the model and the selector go to _updatePartial together, and no separate
     * key argument is taken, so the model itself identifies the record.
     */
    public void updatePartial(Context context, ReverseLogInfo reverseloginfo, SelectorItemCollection selectoritemcollection) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("402e7394-4b0c-4732-8feb-d78d2ae2d309"), new Object[]{context, reverseloginfo, selectoritemcollection});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _updatePartial(context, reverseloginfo, selectoritemcollection);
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
     * Declares only BOSException, so every failure that leaves this method is reported as a
     * BOSException.
     */
    public void updateBigObject(Context context, IObjectPK objectpk, ReverseLogInfo reverseloginfo) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("16fb3988-3624-492d-8298-0b2803c05af6"), new Object[]{context, objectpk, reverseloginfo});
            // Only the _updateBigObject call is wrapped below; an unchecked exception from
            // invokeServiceBefore or invokeServiceAfter passes through without this method
            // requesting a rollback.
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                try {
                    _updateBigObject(context, objectpk, reverseloginfo);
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
     * Deletes one record by key; unchecked exceptions are not caught here, so only the two checked
     * types trigger the rollback request.
     */
    public void delete(Context context, IObjectPK objectpk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1e465aba-6a5c-40be-917e-a228b348ce8e"), new Object[]{context, objectpk});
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
     * Lists keys through _getPKList with only the context as input and no filter or order given.
     */
    public IObjectPK[] getPKList(Context context) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("884c9caa-c29e-428e-8c3e-59ad38ac9fb6"), new Object[]{context});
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
     * The query string is passed to _getPKList unchanged and is not validated in this method.
     */
    public IObjectPK[] getPKList(Context context, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ce4e0e2a-dba5-4095-a514-283c1f0a1bd3"), new Object[]{context, oql});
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
     * Filter and sorter are forwarded together, so both the selection and the order of the
     * returned keys are decided by _getPKList.
     */
    public IObjectPK[] getPKList(Context context, FilterInfo filterinfo, SorterItemCollection sortercollection) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5bdc2deb-472f-46b2-90f6-53be6c647462"), new Object[]{context, filterinfo, sortercollection});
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
     * Unlike the other underscore calls, _getCollection also receives svcCtx itself, so the lookup
     * can use this invocation's service context. Only BOSException is declared, so there is no
     * EASBizException branch.
     */
    public ReverseLogCollection getReverseLogCollection(Context context) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6c1a1b95-e85a-45ea-a613-348a0affd7d4"), new Object[]{context});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ReverseLogCollection retValue = (ReverseLogCollection)_getCollection(context, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ReverseLogCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * The view is passed after svcCtx, and a null view is forwarded unchanged.
     */
    public ReverseLogCollection getReverseLogCollection(Context context, EntityViewInfo entityviewinfo) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("89c6ee30-2b0b-409f-b570-6cc16dd125c1"), new Object[]{context, entityviewinfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ReverseLogCollection retValue = (ReverseLogCollection)_getCollection(context, svcCtx, entityviewinfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ReverseLogCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Query-string form of the collection lookup, with the same hook and cleanup sequence.
     */
    public ReverseLogCollection getReverseLogCollection(Context context, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("475b9e33-82cc-4ebf-ae1f-4cb2d3144deb"), new Object[]{context, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ReverseLogCollection retValue = (ReverseLogCollection)_getCollection(context, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ReverseLogCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Deletes the records matched by the filter and returns the keys reported by _delete, as read
     * back from the context after the after-hooks have run.
     */
    public IObjectPK[] delete(Context context, FilterInfo filterinfo) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d1d6b9fb-e521-4dec-bca4-37f925e89cbc"), new Object[]{context, filterinfo});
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
     * Query-string form of the bulk delete; rollback handling is the same as for the filter form.
     */
    public IObjectPK[] delete(Context context, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d8c14ba0-26a2-4ed9-ab5d-8b60e693bf79"), new Object[]{context, oql});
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
     * Deletes a whole array of keys in one call; any checked failure marks the entire transaction
     * rollback-only, so no part of the batch is committed through it.
     */
    public void delete(Context context, IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cbf5028f-d47d-4784-81a8-f95838bfbdc3"), new Object[]{context, arrayPK});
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
     * Routes through getReverseLogCollection, so the same hooks and cleanup run, then converts the
     * typed collection to the wider collection type with its cast method.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getReverseLogCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getReverseLogCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getReverseLogCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * CoreBaseCollection counterparts of the getters above, built the same way on the three
     * ReverseLog collection lookups.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getReverseLogCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getReverseLogCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getReverseLogCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
