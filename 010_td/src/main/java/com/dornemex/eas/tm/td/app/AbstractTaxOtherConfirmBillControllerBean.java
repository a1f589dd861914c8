/*
 * Serves lookups of tax other-confirm bills by one bill or by collection, each bracketed by
 * service hooks. Every getter creates a ServiceContext keyed by a MetaDataPK specific to that
 * overload and carrying its arguments. Before-hooks run on that context, and invokeBreak() decides
 * whether the real fetch through _getValue or _getCollection happens. After-hooks then run, and
 * the value stored on the context is cast and returned. The protected underscore methods only
 * forward to TaxBaseBillControllerBean and exist as override points. cleanUpServiceState runs on
 * every exit, and no write methods are declared in this class.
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
import com.dornemex.eas.tm.td.TaxOtherConfirmBillCollection;
import com.dornemex.eas.tm.td.TaxOtherConfirmBillInfo;

/**
 * A concrete subclass provides the bean itself; everything shown here either wraps or forwards to
 * TaxBaseBillControllerBean.
 */
public abstract class AbstractTaxOtherConfirmBillControllerBean extends TaxBaseBillControllerBean implements TaxOtherConfirmBillController
{
    protected AbstractTaxOtherConfirmBillControllerBean()
    {
    }

    /**
     * A new BOSObjectType is built from the same fixed code each time this is called.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("6C0FA207");
    }

    /**
     * Single-bill lookup by key; the result may come from the fetch or, on a broken call, from the
     * context alone.
     */
    public TaxOtherConfirmBillInfo getTaxOtherConfirmBillInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The key and argument array identify this overload to the hooks, with ctx first and
            // pk second.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("764d92e4-4e7b-539e-924a-f159fb473cef"), new Object[]{ctx, pk});
            // Must run before invokeBreak is read, since that flag is what the next line tests.
            invokeServiceBefore(svcCtx);
            // A true invokeBreak() skips both the fetch and setting the return value.
            if (!svcCtx.invokeBreak()) {
                // The cast fails with ClassCastException if _getValue yields something other than
                // a TaxOtherConfirmBillInfo.
                TaxOtherConfirmBillInfo retValue = (TaxOtherConfirmBillInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // Called on both the fetched and the skipped path, once any fetched value is already
            // on the context.
            invokeServiceAfter(svcCtx);
            // The caller always receives the context's return value, never the local retValue
            // directly.
            return (TaxOtherConfirmBillInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Both checked exception types pass through unchanged after the finally block runs.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Cleanup for this call runs whether the method returns or throws.
            super.cleanUpServiceState();
        }
    }
    /**
     * Forwards to the base class; override this to change the key lookup behind
     * getTaxOtherConfirmBillInfo(ctx, pk).
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * The selector overload differs only in its MetaDataPK and the extra selector argument passed
     * to hooks and fetch.
     */
    public TaxOtherConfirmBillInfo getTaxOtherConfirmBillInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8f5d04f5-3bcf-58b0-9316-492ccbcfb279"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxOtherConfirmBillInfo retValue = (TaxOtherConfirmBillInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxOtherConfirmBillInfo)svcCtx.getMethodReturnValue();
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
     * The OQL string reaches the hooks and _getValue exactly as given.
     */
    public TaxOtherConfirmBillInfo getTaxOtherConfirmBillInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("05fbfcff-62c2-54fb-8730-fdee913189a3"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxOtherConfirmBillInfo retValue = (TaxOtherConfirmBillInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxOtherConfirmBillInfo)svcCtx.getMethodReturnValue();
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
     * Only BOSException is declared, so unlike the single-bill getters there is one catch clause.
     */
    public TaxOtherConfirmBillCollection getTaxOtherConfirmBillCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8672660a-c328-527d-bfeb-b9853828d9b5"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The service context itself is an argument here, so the collection fetch receives
                // the same context the hooks ran against.
                TaxOtherConfirmBillCollection retValue = (TaxOtherConfirmBillCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxOtherConfirmBillCollection)svcCtx.getMethodReturnValue();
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
     * The view is passed by reference to both the hook argument array and _getCollection.
     */
    public TaxOtherConfirmBillCollection getTaxOtherConfirmBillCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c7e183f2-c4bb-5136-aa52-d7b4a8c44e93"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxOtherConfirmBillCollection retValue = (TaxOtherConfirmBillCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxOtherConfirmBillCollection)svcCtx.getMethodReturnValue();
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


    /**
     * OQL collection lookup with its own MetaDataPK; the query text is forwarded untouched.
     */
    public TaxOtherConfirmBillCollection getTaxOtherConfirmBillCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c0016ef6-3cce-5d73-998b-ec0656a5442f"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxOtherConfirmBillCollection retValue = (TaxOtherConfirmBillCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxOtherConfirmBillCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Forwarder to the base-class OQL collection query, and the last override point in this class.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

}
