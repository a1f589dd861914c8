/*
 * Provides read-only lookups of tax item bills, each routed through a service context so before
 * and after hooks bracket the data access. A getter builds a ServiceContext from its own
 * MetaDataPK plus its arguments and runs invokeServiceBefore. Unless invokeBreak() reports a
 * break, it fetches through _getValue or _getCollection and records the result on the context. It
 * then runs invokeServiceAfter and returns the context's value cast to the item bill type.
 * cleanUpServiceState sits in a finally block, and no create or update methods are declared here,
 * so writes come only from TaxBaseBillControllerBean.
 */
package com.dornemex.eas.tm.td.app;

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
import com.dornemex.eas.tm.td.TaxItemBillCollection;
import com.dornemex.eas.tm.td.TaxItemBillInfo;

/**
 * The protected underscore methods are the override points a concrete subclass uses to change how
 * item bills and their collections are loaded.
 */
public abstract class AbstractTaxItemBillControllerBean extends TaxBaseBillControllerBean implements TaxItemBillController
{
    protected AbstractTaxItemBillControllerBean()
    {
    }

    /**
     * The fixed code passed to BOSObjectType is the entity type this controller reports; a new
     * object is built per call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("ED4D060A");
    }

    /**
     * When a before-hook breaks the call, _getValue is never reached and the caller gets whatever
     * the context holds.
     */
    public TaxItemBillInfo getTaxItemBillInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Arguments are packed in parameter order, and each getter here uses a distinct
            // MetaDataPK, so the overloads are registered under different keys.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("62164d79-8f69-5072-87b8-c2590ec4a0a7"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // Checked only after invokeServiceBefore, so only the before phase can skip the fetch.
            if (!svcCtx.invokeBreak()) {
                // The virtual _getValue call lets a subclass override take effect; a result of
                // another type fails the cast with ClassCastException.
                TaxItemBillInfo retValue = (TaxItemBillInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Returning the context's value rather than retValue gives the caller the same source
            // on the fetched and the skipped path.
            return (TaxItemBillInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Rethrown as is; the finally below still runs cleanup before the exception
            // propagates.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Executes on normal return and on every exception alike.
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Selector overload: the selector becomes the third hook argument and is handed on to
     * _getValue.
     */
    public TaxItemBillInfo getTaxItemBillInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("18599b45-ef2f-53d0-bb39-f1009afd4e67"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxItemBillInfo retValue = (TaxItemBillInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxItemBillInfo)svcCtx.getMethodReturnValue();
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
     * Single-bill OQL lookup; the string is not inspected here and reaches the base class as
     * given.
     */
    public TaxItemBillInfo getTaxItemBillInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2bad4633-37fb-5763-8770-5507fec0f374"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxItemBillInfo retValue = (TaxItemBillInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxItemBillInfo)svcCtx.getMethodReturnValue();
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
     * Collection getters declare only BOSException, so there is no EASBizException catch.
     */
    public TaxItemBillCollection getTaxItemBillCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("532fc4c7-36b6-514f-984f-0428dbf2076a"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The live service context is passed to _getCollection, while the single-bill
                // lookups pass only ctx and the key or query.
                TaxItemBillCollection retValue = (TaxItemBillCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxItemBillCollection)svcCtx.getMethodReturnValue();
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


    /**
     * One view reference is shared by the hook arguments and the fetch.
     */
    public TaxItemBillCollection getTaxItemBillCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a401457d-053b-5cdc-8cc5-a80c893dade5"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxItemBillCollection retValue = (TaxItemBillCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxItemBillCollection)svcCtx.getMethodReturnValue();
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


    public TaxItemBillCollection getTaxItemBillCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cc362a24-17b9-585c-9132-f5706f7d6d63"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxItemBillCollection retValue = (TaxItemBillCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxItemBillCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Forwards to the base-class OQL collection query; overriding it changes what
     * getTaxItemBillCollection(ctx, oql) returns when the call is not broken.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

}
