/*
 * Serves tax draft confirm bills with the same hook-wrapped read pattern used for tax base bills,
 * but it is built on TaxBaseBillControllerBean, so every forwarding method reaches that class.
 * Each typed getter builds a service context from a metadata id and its arguments, then runs the
 * before hooks. Unless a hook breaks the call, it loads the data. It then runs the after hooks,
 * returns the context's result, and cleans up in finally. Writes pass straight to the superclass.
 * Deleting a voucher is the one operation left to a concrete subclass, through the abstract
 * _deleteVoucher.
 */
package com.dornemex.eas.tm.td.app;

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
import com.dornemex.eas.tm.td.TaxDraftConfirmBillCollection;
import com.dornemex.eas.tm.td.TaxDraftConfirmBillInfo;

public abstract class AbstractTaxDraftConfirmBillControllerBean extends TaxBaseBillControllerBean implements TaxDraftConfirmBillController
{
    protected AbstractTaxDraftConfirmBillControllerBean()
    {
    }

    /**
     * Replaces the type code inherited through TaxBaseBillControllerBean, so this entity is
     * identified by its own code rather than by the base bill's.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("D7EA12D6");
    }

    public TaxDraftConfirmBillInfo getTaxDraftConfirmBillInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The metadata ids here differ from those in AbstractTaxBaseBillControllerBean, which
            // keeps these calls distinct from the base bill getters when the context is created.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("dc293ddf-a0b0-56cc-b0b9-f6e469c0aad0"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A break from a before hook skips the load, and the caller then receives whatever
            // value the context already holds.
            if (!svcCtx.invokeBreak()) {
                TaxDraftConfirmBillInfo retValue = (TaxDraftConfirmBillInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Reading back from the context after the after hooks lets those hooks decide the
            // final result.
            return (TaxDraftConfirmBillInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            // Both checked exceptions pass through unchanged, and no rollback is marked.
            throw ex;
        }
        finally {
            // Cleanup runs on success, break and exception alike.
            super.cleanUpServiceState();
        }
    }
    /**
     * Forwards to TaxBaseBillControllerBean, so any loading rule that class adds also applies to
     * confirm bills. Overriding here changes only this entity.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public TaxDraftConfirmBillInfo getTaxDraftConfirmBillInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1e9ca278-2530-5513-8f46-331b7c29c5ee"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The selector travels in the argument array and reaches _getValue unchanged.
                TaxDraftConfirmBillInfo retValue = (TaxDraftConfirmBillInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxDraftConfirmBillInfo)svcCtx.getMethodReturnValue();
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


    public TaxDraftConfirmBillInfo getTaxDraftConfirmBillInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7e38697c-e43b-5394-b4ae-eef10831d5d5"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The oql string is forwarded to _getValue exactly as given.
                TaxDraftConfirmBillInfo retValue = (TaxDraftConfirmBillInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxDraftConfirmBillInfo)svcCtx.getMethodReturnValue();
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
     * Writes narrow the model to TaxDraftConfirmBillInfo and go to TaxBaseBillControllerBean
     * without creating a service context in this class.
     */
    public IObjectPK addnew(Context ctx, TaxDraftConfirmBillInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, TaxDraftConfirmBillInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, TaxDraftConfirmBillInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, TaxDraftConfirmBillInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    public void updateBigObject(Context ctx, IObjectPK pk, TaxDraftConfirmBillInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public TaxDraftConfirmBillCollection getTaxDraftConfirmBillCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1e706368-9434-508e-b936-27a0945bdea7"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // _getCollection receives the same service context that the before hooks were
                // given.
                TaxDraftConfirmBillCollection retValue = (TaxDraftConfirmBillCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxDraftConfirmBillCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            // As with the single-bill getters, cleanup runs on every path, even though only
            // BOSException is caught.
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    public TaxDraftConfirmBillCollection getTaxDraftConfirmBillCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fddb1ac7-a325-5045-85db-fe49458bcb33"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The view is both recorded in the context arguments and forwarded to the loader.
                TaxDraftConfirmBillCollection retValue = (TaxDraftConfirmBillCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxDraftConfirmBillCollection)svcCtx.getMethodReturnValue();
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


    public TaxDraftConfirmBillCollection getTaxDraftConfirmBillCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2c7b0ff6-5bca-53da-838d-dcab1ece0e27"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxDraftConfirmBillCollection retValue = (TaxDraftConfirmBillCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxDraftConfirmBillCollection)svcCtx.getMethodReturnValue();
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
     * Calls the subclass hook directly, with no service context. No before or after hooks run,
     * nothing is cleaned up afterwards, and the boolean comes straight from _deleteVoucher.
     */
    public boolean deleteVoucher(Context ctx, IObjectPK sourceBillPk) throws BOSException, EASBizException
    {
        return _deleteVoucher(ctx, sourceBillPk);
    }
    /**
     * Implemented by the concrete bean. It receives sourceBillPk as given, and its boolean is
     * returned to the caller unchanged.
     */
    protected abstract boolean _deleteVoucher(Context ctx, IObjectPK sourceBillPk) throws BOSException, EASBizException;
}
