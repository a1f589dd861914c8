/*
 * Runs every read, create, update and delete call for collect-unit entries through one
 * service-context sequence. Each public method builds a ServiceContext from its own fixed metadata
 * PK and its arguments, then calls invokeServiceBefore. If invokeBreak() is false it calls the
 * matching underscore method, then it calls invokeServiceAfter and returns the value the context
 * holds. Methods that write mark the transaction rollback-only when they fail, while methods that
 * only read rethrow without doing so. cleanUpServiceState runs in finally on every path. The
 * base-type collection getters at the end delegate to getCollectUnitEntryCollection, so they pass
 * through the same sequence.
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
import com.dornemex.eas.sscbusiness.contract.CollectUnitEntryCollection;
import com.dornemex.eas.sscbusiness.contract.CollectUnitEntryInfo;

public abstract class AbstractCollectUnitEntryControllerBean extends CoreBillEntryBaseControllerBean implements CollectUnitEntryController
{
    protected AbstractCollectUnitEntryControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // A new BOSObjectType is built from the same fixed type code on every call.
        return new BOSObjectType("1EABA75D");
    }

    public boolean exists(Context context, IObjectPK objectpk) throws BOSException, EASBizException
    {
        try {
            // Each public method keys its context with its own metadata PK and passes its
            // arguments in declared order. No two overloads in this class share a PK, so each call
            // can be told apart from the others.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("07b2b272-d389-2bd3-7754-7264e5ee60df"), new Object[]{context, objectpk});
            invokeServiceBefore(svcCtx);
            // If the break flag is set, _exists is skipped and the result is whatever value the
            // context already holds.
            if (!svcCtx.invokeBreak()) {
                boolean retValue = (boolean)_exists(context, objectpk);
                svcCtx.setMethodReturnValue(Boolean.valueOf(retValue));
            }
            invokeServiceAfter(svcCtx);
            // The result is read from the context rather than from retValue, so a value set by the
            // after-step is the one returned. The Boolean is unboxed here.
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch (BOSException ex) {
            // Read methods rethrow unchanged and do not mark the transaction rollback-only, unlike
            // the write methods below.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs whether the call returns or throws, including a throw from createServiceContext
            // or a before-step, so the service state is always cleared.
            super.cleanUpServiceState();
        }
    }

    public boolean exists(Context context, FilterInfo filterinfo) throws BOSException, EASBizException
    {
        try {
            // Filter overload: it has its own metadata PK and otherwise follows the same sequence
            // as the PK version above.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("bfa4f8db-0f2c-5e71-963e-e8c4c96ad787"), new Object[]{context, filterinfo});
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

    public boolean exists(Context context, String id) throws BOSException, EASBizException
    {
        try {
            // String-id overload: the id is handed to _exists unchanged.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("54811e42-829c-5f5d-908d-f3ee4ad6271c"), new Object[]{context, id});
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

    public CollectUnitEntryInfo getCollectUnitEntryInfo(Context context, IObjectPK objectpk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7ba98d3b-5ac5-5f0b-67d5-b3149f0cd3de"), new Object[]{context, objectpk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The cast happens before the value is stored, so a value of the wrong type from
                // _getValue fails here with a ClassCastException rather than in the caller.
                CollectUnitEntryInfo retValue = (CollectUnitEntryInfo)_getValue(context, objectpk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The cast is repeated on the context value, because an after-step may have replaced
            // it.
            return (CollectUnitEntryInfo)svcCtx.getMethodReturnValue();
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

    public CollectUnitEntryInfo getCollectUnitEntryInfo(Context context, IObjectPK objectpk, SelectorItemCollection selectoritemcollection) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c40b5f09-123f-aed5-4ca9-d1f5a412d874"), new Object[]{context, objectpk, selectoritemcollection});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The selector collection is handed to _getValue unchanged, together with the PK.
                CollectUnitEntryInfo retValue = (CollectUnitEntryInfo)_getValue(context, objectpk, selectoritemcollection);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CollectUnitEntryInfo)svcCtx.getMethodReturnValue();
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

    public CollectUnitEntryInfo getCollectUnitEntryInfo(Context context, String id) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("53d90fe8-be5f-3f43-74b7-9ee152b58ad8"), new Object[]{context, id});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // String-id read overload; same sequence and the same read-only exception
                // handling.
                CollectUnitEntryInfo retValue = (CollectUnitEntryInfo)_getValue(context, id);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CollectUnitEntryInfo)svcCtx.getMethodReturnValue();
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

    public IObjectPK addnew(Context context, CollectUnitEntryInfo collectunitentryinfo) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("da899242-7fce-11be-e990-35d722f50b89"), new Object[]{context, collectunitentryinfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // _addnew returns the new entry's PK, which reaches the caller through the context
                // like every other result.
                IObjectPK retValue = (IObjectPK)_addnew(context, collectunitentryinfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Write methods mark the transaction rollback-only before rethrowing, so it is set to
            // roll back even if a caller catches the exception.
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

    public void addnew(Context context, IObjectPK objectpk, CollectUnitEntryInfo collectunitentryinfo) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("83490adc-309b-8be2-2e2f-de0922a63a7e"), new Object[]{context, objectpk, collectunitentryinfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // This overload takes the PK from the caller and returns nothing, so no return
                // value is stored. Only the before and after steps and the rollback rule apply.
                _addnew(context, objectpk, collectunitentryinfo);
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

    public void update(Context context, IObjectPK objectpk, CollectUnitEntryInfo collectunitentryinfo) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("85ae191d-e9af-92a9-5237-51b0b8dd66ab"), new Object[]{context, objectpk, collectunitentryinfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Update by PK: a void write with the same rollback-on-failure handling as addnew.
                _update(context, objectpk, collectunitentryinfo);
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

    public void updatePartial(Context context, CollectUnitEntryInfo collectunitentryinfo, SelectorItemCollection selectoritemcollection) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9896833b-7719-eb44-a270-c524c548ceb8"), new Object[]{context, collectunitentryinfo, selectoritemcollection});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The selector collection is handed to _updatePartial alongside the entry. A
                // failure marks the transaction rollback-only, as in the other writes.
                _updatePartial(context, collectunitentryinfo, selectoritemcollection);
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

    public void updateBigObject(Context context, IObjectPK objectpk, CollectUnitEntryInfo collectunitentryinfo) throws BOSException
    {
        try {
            // This method declares only BOSException. The inner catch wraps any other exception
            // from _updateBigObject, checked or unchecked, in a BOSException, and the outer catch
            // then marks rollback-only. For example, an EASBizException thrown there reaches the
            // caller as a BOSException.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ca313ab1-a75f-2bbe-1495-8b5295964319"), new Object[]{context, objectpk, collectunitentryinfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                try {
                    _updateBigObject(context, objectpk, collectunitentryinfo);
                }
                catch (BOSException ex) {
                    // This catch comes first, so a BOSException passes through as it is instead of
                    // being wrapped a second time.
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

    public void delete(Context context, IObjectPK objectpk) throws BOSException, EASBizException
    {
        try {
            // Delete by a single PK: a void write that marks rollback-only on failure.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("bfb7e56d-66b1-c286-a9a1-855698337742"), new Object[]{context, objectpk});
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

    public IObjectPK[] getPKList(Context context) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("73b12114-6353-3aff-55d6-567494433169"), new Object[]{context});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // PK-list methods only read, so, like exists, they rethrow without marking
                // rollback-only.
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

    public IObjectPK[] getPKList(Context context, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6fefc360-9f75-0ac2-6218-ad2407b518b0"), new Object[]{context, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The OQL string is handed to _getPKList unchanged.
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

    public IObjectPK[] getPKList(Context context, FilterInfo filterinfo, SorterItemCollection sortercollection) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d53fbfbd-2454-ee91-d3a3-80395913694f"), new Object[]{context, filterinfo, sortercollection});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The filter and sorter are both passed on, in that order, to _getPKList.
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

    public CollectUnitEntryCollection getCollectUnitEntryCollection(Context context) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("052e9b4a-b739-cd32-0c70-53c23373c404"), new Object[]{context});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Unlike the other reads, the collection getters also pass the service context
                // itself to _getCollection. They declare only BOSException, so they have no
                // EASBizException catch.
                CollectUnitEntryCollection retValue = (CollectUnitEntryCollection)_getCollection(context, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CollectUnitEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public CollectUnitEntryCollection getCollectUnitEntryCollection(Context context, EntityViewInfo entityviewinfo) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5fa3058f-7066-fe09-25d3-0dfc007b2fee"), new Object[]{context, entityviewinfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Entity-view overload: the context and the view both go to _getCollection.
                CollectUnitEntryCollection retValue = (CollectUnitEntryCollection)_getCollection(context, svcCtx, entityviewinfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CollectUnitEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public CollectUnitEntryCollection getCollectUnitEntryCollection(Context context, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0e678608-8bae-81f2-770b-6ded290ee13c"), new Object[]{context, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // OQL overload: the context and the query string both go to _getCollection.
                CollectUnitEntryCollection retValue = (CollectUnitEntryCollection)_getCollection(context, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CollectUnitEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public IObjectPK[] delete(Context context, FilterInfo filterinfo) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("857f910d-f723-d842-890f-2d7ee4c3e656"), new Object[]{context, filterinfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Bulk delete by filter returns the PKs that _delete reports. If it throws, the
                // transaction is marked rollback-only, the same as a single delete.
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

    public IObjectPK[] delete(Context context, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4593a6ba-ca70-4411-f508-e0b41188a2ad"), new Object[]{context, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // OQL variant of the bulk delete, with the same result and rollback handling.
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

    public void delete(Context context, IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("19b1b484-452e-1383-e714-59e3f841afe8"), new Object[]{context, arrayPK});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Array delete returns nothing; a failure still marks the transaction
                // rollback-only.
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

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        // The base-type views call the matching getCollectUnitEntryCollection overload, so they go
        // through the full service sequence. They then convert the collection to the requested
        // base type with cast().
        return (CoreBillEntryBaseCollection)getCollectUnitEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getCollectUnitEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getCollectUnitEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        // Same delegation, cast to ObjectBaseCollection.
        return (ObjectBaseCollection)getCollectUnitEntryCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getCollectUnitEntryCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getCollectUnitEntryCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // Same delegation, cast to CoreBaseCollection; the view and OQL overloads below follow the
        // same pattern.
        return (CoreBaseCollection)getCollectUnitEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getCollectUnitEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getCollectUnitEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
