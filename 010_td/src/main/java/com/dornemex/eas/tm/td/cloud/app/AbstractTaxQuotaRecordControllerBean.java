/*
 * Provides typed read access and pass-through writes for TaxQuotaRecordInfo bill objects on top of
 * CoreBillBaseControllerBean. Every public read follows the same steps. It builds a ServiceContext
 * from a fixed MetaDataPK and the call's arguments, then runs invokeServiceBefore. Unless
 * invokeBreak reports a break, it calls the matching protected underscore hook. It then runs
 * invokeServiceAfter and returns whatever value the context holds at that point. The hooks here
 * only delegate to the superclass, so a subclass can change the lookup by overriding a hook while
 * keeping the service wrapping. Writes call the superclass directly, and the base-type collection
 * getters reuse the typed collection reads and cast their results.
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
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.TaxQuotaRecordCollection;
import com.dornemex.eas.tm.td.cloud.TaxQuotaRecordInfo;

/**
 * Declared abstract although it declares no abstract methods, so it is only used through a
 * concrete subclass that may override the underscore hooks.
 */
public abstract class AbstractTaxQuotaRecordControllerBean extends CoreBillBaseControllerBean implements TaxQuotaRecordController
{
    protected AbstractTaxQuotaRecordControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Supplies the entity type to the inherited controller logic through this override; a new
        // BOSObjectType is built on every call.
        return new BOSObjectType("33318872");
    }

    public TaxQuotaRecordInfo getTaxQuotaRecordInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The MetaDataPK names this particular operation to the service layer, and the Object
            // array carries the raw arguments so before and after handlers can read ctx and pk;
            // each overload uses its own key, so handlers registered for one overload do not see
            // the others.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f166a1a0-0274-5333-9582-f484d7b5afe5"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When a before-handler sets the break flag, _getValue is skipped and the method
            // returns whatever value a handler put into the context instead.
            if (!svcCtx.invokeBreak()) {
                TaxQuotaRecordInfo retValue = (TaxQuotaRecordInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is read back from the context rather than taken from retValue, so an
            // after-handler that replaces the stored value changes what the caller receives; a
            // value of another type would fail this cast.
            return (TaxQuotaRecordInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Both checked exceptions are rethrown unchanged; unlike the UserGroup operations,
            // these reads do not mark the transaction rollback-only on failure.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // The finally block runs on success, on a break and on an exception alike, so the
            // service state set up by createServiceContext is always cleared before the method
            // exits.
            super.cleanUpServiceState();
        }
    }
    /**
     * Hook for the primary-key read; overriding it changes how the record is loaded while the
     * service wrapping in getTaxQuotaRecordInfo stays the same.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public com.dornemex.eas.tm.td.cloud.TaxQuotaRecordInfo getTaxQuotaRecordInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Same steps as the primary-key read, but the selector is added to the argument array,
            // so handlers can see which fields the caller asked for.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6953e756-421b-5c78-82ed-319f89da84f4"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                com.dornemex.eas.tm.td.cloud.TaxQuotaRecordInfo retValue = (com.dornemex.eas.tm.td.cloud.TaxQuotaRecordInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (com.dornemex.eas.tm.td.cloud.TaxQuotaRecordInfo)svcCtx.getMethodReturnValue();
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
     * Hook for the field-limited read, passing the selector through to the superclass unchanged.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }


    public TaxQuotaRecordInfo getTaxQuotaRecordInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // Read by an OQL string; the string goes into the argument array as given, so handlers
            // see the exact query text.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d30fe05c-459d-56f2-9707-c9b92a932c45"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxQuotaRecordInfo retValue = (TaxQuotaRecordInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxQuotaRecordInfo)svcCtx.getMethodReturnValue();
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
     * Writes go straight to the superclass without a ServiceContext, so no before or after handler
     * runs from this class for addnew, update, updatePartial or updateBigObject.
     */
    public IObjectPK addnew(Context ctx, TaxQuotaRecordInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, TaxQuotaRecordInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, TaxQuotaRecordInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, TaxQuotaRecordInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Unlike the other writes, this one declares only BOSException, so an override cannot throw
     * EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxQuotaRecordInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Collection reads declare only BOSException, so a single catch clause covers the checked
     * failures.
     */
    public TaxQuotaRecordCollection getTaxQuotaRecordCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c164b81d-6fa6-5dba-aa3c-e8d6e78753ec"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Unlike the value reads, the collection hook also receives svcCtx, so the
                // superclass query can use the same service context that the handlers saw.
                TaxQuotaRecordCollection retValue = (TaxQuotaRecordCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxQuotaRecordCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    public TaxQuotaRecordCollection getTaxQuotaRecordCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1c8c3f74-8ad5-5268-88ce-6d27bb8f4603"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxQuotaRecordCollection retValue = (TaxQuotaRecordCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxQuotaRecordCollection)svcCtx.getMethodReturnValue();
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


    public TaxQuotaRecordCollection getTaxQuotaRecordCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("67f4bda6-33ad-5805-ade1-f3698e47c11f"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The OQL collection read uses the same hook pattern, with the query string passed
                // to both the handlers and the hook.
                TaxQuotaRecordCollection retValue = (TaxQuotaRecordCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxQuotaRecordCollection)svcCtx.getMethodReturnValue();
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


    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException
    {
        // Runs the full getTaxQuotaRecordCollection path, including handlers and cleanup, and then
        // casts the collection to the base bill type; the remaining getters repeat this for each
        // argument shape and base type.
        return (CoreBillBaseCollection)getTaxQuotaRecordCollection(ctx).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillBaseCollection)getTaxQuotaRecordCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillBaseCollection)getTaxQuotaRecordCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        // Same reuse at the ObjectBaseCollection level, so a caller working with the general type
        // still passes through the TaxQuotaRecord service key.
        return (ObjectBaseCollection)getTaxQuotaRecordCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getTaxQuotaRecordCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getTaxQuotaRecordCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTaxQuotaRecordCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTaxQuotaRecordCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTaxQuotaRecordCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
