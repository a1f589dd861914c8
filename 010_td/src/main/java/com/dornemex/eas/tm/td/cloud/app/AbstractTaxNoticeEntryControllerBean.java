/*
 * Server-side base controller for tax notice entries, built on CoreBillEntryBaseControllerBean
 * with the same wrapper sequence as the bill controller. Each public getter builds a
 * ServiceContext from its own fixed MetaDataPK and arguments, then runs invokeServiceBefore. It
 * calls a protected hook only if invokeBreak is false, runs invokeServiceAfter and returns the
 * value held by the context. Every hook defers to the superclass, and no method in this class
 * calls setRollbackOnly. The wider-typed collection getters pass through the entry collection
 * getters and convert the result with cast.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.TaxNoticeEntryCollection;
import com.dornemex.eas.tm.td.cloud.TaxNoticeEntryInfo;

/**
 * Abstract with a protected constructor; a concrete subclass supplies the instance and may
 * override the hooks.
 */
public abstract class AbstractTaxNoticeEntryControllerBean extends CoreBillEntryBaseControllerBean implements TaxNoticeEntryController
{
    protected AbstractTaxNoticeEntryControllerBean()
    {
    }
    protected BOSObjectType getBOSType()
    {
        // A fresh BOSObjectType is built from the same fixed code on every call.
        return new BOSObjectType("B1EEB403");
    }
    public TaxNoticeEntryInfo getTaxNoticeEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The key and context go into the service context in call order, paired with a
            // MetaDataPK unique within this class.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ed0ee4da-e8b5-45d4-9c4d-67dcff57f203"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // If a before-hook sets the break flag, _getValue is skipped and the method returns
            // whatever the context holds as its return value.
            if (!svcCtx.invokeBreak()) {
                TaxNoticeEntryInfo retValue = (TaxNoticeEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The cast fails if the context holds something other than a TaxNoticeEntryInfo.
            return (TaxNoticeEntryInfo)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            // Both exception types are rethrown unchanged, with no rollback marking, since these
            // are reads.
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        } finally {
            // Runs on every exit path, including the break path and exceptions.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for single-entry reads by key; here it only defers to the superclass, so
     * overriding it keeps the service hooks around the new logic.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }
    /**
     * Selector variant: the selector reaches both the context and the hook.
     */
    public TaxNoticeEntryInfo getTaxNoticeEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7db45193-44b2-459a-9d94-2647d32c1ced"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxNoticeEntryInfo retValue = (TaxNoticeEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxNoticeEntryInfo)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }
    /**
     * The oql string is passed unchanged into the context and to _getValue.
     */
    public TaxNoticeEntryInfo getTaxNoticeEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("004bc2f0-332f-4cfc-bb7b-be83fe2b8ab5"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxNoticeEntryInfo retValue = (TaxNoticeEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxNoticeEntryInfo)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }
    /**
     * Unfiltered collection read; it declares only BOSException, so it has a single catch clause.
     */
    public TaxNoticeEntryCollection getTaxNoticeEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e6150b13-35a6-41a3-9726-a3150c61c745"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            // Unlike _getValue, _getCollection also receives svcCtx, so an override can read the
            // stored arguments.
            if (!svcCtx.invokeBreak()) {
                TaxNoticeEntryCollection retValue = (TaxNoticeEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The cast fails if the context holds something other than a TaxNoticeEntryCollection.
            return (TaxNoticeEntryCollection)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Defers to the superclass; override this rather than the public method so the before and
     * after hooks still wrap the query.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }
    /**
     * Same sequence, with the EntityViewInfo passed into the context and the hook.
     */
    public TaxNoticeEntryCollection getTaxNoticeEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6dd240f5-e1ad-4e79-8eb7-b0f73070f760"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxNoticeEntryCollection retValue = (TaxNoticeEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxNoticeEntryCollection)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }
    /**
     * The oql string is stored in the context and handed unchanged to the hook.
     */
    public TaxNoticeEntryCollection getTaxNoticeEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6b32ab35-7fe4-4b8a-bafd-9c39fabd56be"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxNoticeEntryCollection retValue = (TaxNoticeEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxNoticeEntryCollection)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Defers to the superclass's oql form of _getCollection.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }
    /**
     * Routes through getTaxNoticeEntryCollection, so the service hooks run for the entry method,
     * and the result is then converted by cast to the wider type.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getTaxNoticeEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getTaxNoticeEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getTaxNoticeEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }
    /**
     * CoreBaseCollection forms follow the same routing through the entry collection getters.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTaxNoticeEntryCollection(ctx).cast(CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTaxNoticeEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }
    /**
     * Because all six wider getters delegate, a change to the entry collection getters affects
     * them too.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTaxNoticeEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
