/*
 * Generated server-side base for tax report templates, layered on
 * TaxReportTemplateBaseControllerBean. Create and update pass through to the parent. Typed reads
 * by key, key plus selector, OQL, view and whole collection each wrap a protected hook in the
 * before-hook, lookup, after-hook service-context pipeline. It adds one business call,
 * isHasItemData, whose real logic must come from a concrete subclass through the abstract
 * _isHasItemData. That call alone marks the transaction for rollback when it fails, while reads
 * only rethrow. Every public call cleans up service state in a finally block.
 */
package com.dornemex.eas.tm.td.structure.app;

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
import com.dornemex.eas.tm.td.structure.TaxReportTemplateCollection;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;

/**
 * Extends the base-template bean, so each _getValue and _getCollection here overrides the parent's
 * hook and keeps the parent's behaviour by calling super.
 */
public abstract class AbstractTaxReportTemplateControllerBean extends TaxReportTemplateBaseControllerBean implements TaxReportTemplateController
{
    protected AbstractTaxReportTemplateControllerBean()
    {
    }

    /**
     * Overrides the parent's type key. Inherited operations running in this bean therefore use
     * this key, not the base-template one.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("9B933163");
    }

    /**
     * Narrows the model to TaxReportTemplateInfo. The parent decides how the record is stored and
     * which key is returned.
     */
    public IObjectPK addnew(Context ctx, TaxReportTemplateInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, TaxReportTemplateInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, TaxReportTemplateInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, TaxReportTemplateInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, matching the parent's updateBigObject, so EASBizException cannot
     * reach callers from here.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxReportTemplateInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Typed read by key. Its only difference from the parent's getter is the result type and the
     * method key it registers.
     */
    public TaxReportTemplateInfo getTaxReportTemplateInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // This key differs from the parent's by-key read, so hooks attached to the parent's
            // method do not fire for this one.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9a34bee6-1514-5a76-bb1f-2bd39c6035a2"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxReportTemplateInfo retValue = (TaxReportTemplateInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The value may have been replaced by an after hook, and the cast fails with
            // ClassCastException if it is not a TaxReportTemplateInfo.
            return (TaxReportTemplateInfo)svcCtx.getMethodReturnValue();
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
     * Overriding hook that currently only calls the parent version. Logic added here affects only
     * reads made through this bean's typed getters and anything else that dispatches to _getValue.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Key-plus-selector read. The selector goes both into the context arguments and into the hook.
     */
    public TaxReportTemplateInfo getTaxReportTemplateInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c0cb03bf-8d77-5584-bda9-2bdcd21c5b36"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxReportTemplateInfo retValue = (TaxReportTemplateInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReportTemplateInfo)svcCtx.getMethodReturnValue();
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
     * OQL read for one template. The string reaches the parent hook unchanged.
     */
    public TaxReportTemplateInfo getTaxReportTemplateInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a2e12e92-3906-56de-a6d5-7ea46582c7d3"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxReportTemplateInfo retValue = (TaxReportTemplateInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReportTemplateInfo)svcCtx.getMethodReturnValue();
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
     * Whole-collection read. As with the other collection reads, the only checked exception is
     * BOSException, so just one catch is present.
     */
    public TaxReportTemplateCollection getTaxReportTemplateCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fdfa68bb-1666-5674-aa34-51654667f870"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Passes svcCtx into the hook, so the query can use state that the before hooks
                // put in the context.
                TaxReportTemplateCollection retValue = (TaxReportTemplateCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReportTemplateCollection)svcCtx.getMethodReturnValue();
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
     * View-based read. Filtering and sorting come from the EntityViewInfo the caller builds.
     */
    public TaxReportTemplateCollection getTaxReportTemplateCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5f34ea75-a721-5147-a112-0e99c00caf0f"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxReportTemplateCollection retValue = (TaxReportTemplateCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReportTemplateCollection)svcCtx.getMethodReturnValue();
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
     * OQL collection read. Apart from the argument type it matches the view-based overload step
     * for step.
     */
    public TaxReportTemplateCollection getTaxReportTemplateCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d79f0fbd-eca6-5b5f-b73e-d2845cc4af46"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxReportTemplateCollection retValue = (TaxReportTemplateCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReportTemplateCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Delegating hook. Overriding it in a subclass changes OQL collection reads only.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }


    /**
     * Business check that takes one string parameter. It is the only method here whose catches
     * call setRollbackOnly before rethrowing, so a failure also dooms the surrounding transaction.
     */
    public boolean isHasItemData(Context ctx, String param) throws BOSException, EASBizException
    {
        try {
            // The parameter is recorded in the context arguments, so before and after hooks can
            // inspect it.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d85015f6-839f-502f-b00a-096ab050e63a"), new Object[]{ctx, param});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Delegates to the abstract hook. Every concrete subclass supplies the actual
                // test.
                boolean retValue = _isHasItemData(ctx, param);
                // The primitive result is boxed to a Boolean when stored, because the context
                // holds objects.
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Unboxing requires the context to hold a Boolean. A before hook that breaks must
            // therefore store one itself, or the call throws NullPointerException or
            // ClassCastException here.
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch (BOSException ex) {
            // Marks the transaction rollback-only before the BOSException leaves, so work already
            // done in the same transaction is not committed.
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            // Same rollback marking for business exceptions, which keeps both failure kinds
            // consistent.
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            // Runs even after the rollback marking and rethrow, so service state is released on
            // every path.
            super.cleanUpServiceState();
        }
    }
    /**
     * Abstract hook with no default. A concrete bean cannot be built from this class without
     * implementing it.
     */
    protected abstract boolean _isHasItemData(Context ctx, String param) throws BOSException, EASBizException;

}
