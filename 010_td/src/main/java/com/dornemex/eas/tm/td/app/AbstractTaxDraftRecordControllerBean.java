/*
 * Serves tax draft records on top of ReportBaseControllerBean and declares their business
 * operations: tax number lookup, voucher writing and removal, audit and unaudit, and duplicate
 * number checks. It also declares declaration confirmation and cancellation, status updates and
 * batch deletion. Every public operation follows one sequence: build a service context, run the
 * before hooks, call the protected method unless a hook breaks the call, run the after hooks,
 * return the context's result, and clean up in finally. The record getters forward to the
 * superclass, while each business operation delegates to an abstract method that a concrete bean
 * must supply. Only the business operations mark rollback on failure.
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
import com.dornemex.eas.fi.rpt.app.ReportBaseControllerBean;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.TaxDraftRecordCollection;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbstractTaxDraftRecordControllerBean extends ReportBaseControllerBean implements TaxDraftRecordController
{
    protected AbstractTaxDraftRecordControllerBean()
    {
    }

    /**
     * Type code for the tax draft record entity, overriding any code supplied by
     * ReportBaseControllerBean.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("2A607F02");
    }

    public TaxDraftRecordInfo getTaxDraftRecordInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each public method creates its context from a distinct metadata id plus its
            // arguments in parameter order; the id is what distinguishes one operation's call from
            // another's.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("32f13349-4093-5c9d-bd2f-0871bd0dfdd1"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When a before hook breaks the call, the record is not loaded and the context's
            // existing value is returned.
            if (!svcCtx.invokeBreak()) {
                TaxDraftRecordInfo retValue = (TaxDraftRecordInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The value comes from the context after the after hooks, so a replacement made there
            // is what the caller gets.
            return (TaxDraftRecordInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // The record getters let checked exceptions through without marking rollback. Every
            // business operation from getTaxIdByNumber on does mark it.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit path, so the service state set up for this call is always handed
            // back to the superclass for cleanup.
            super.cleanUpServiceState();
        }
    }
    /**
     * Forwards the key-based load to ReportBaseControllerBean; override here to change it while
     * keeping the hooks.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public TaxDraftRecordInfo getTaxDraftRecordInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("80055238-fc1a-5825-afa2-1c7cddff8d49"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The selector is carried in the context arguments and passed through to
                // _getValue.
                TaxDraftRecordInfo retValue = (TaxDraftRecordInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxDraftRecordInfo)svcCtx.getMethodReturnValue();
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


    public TaxDraftRecordInfo getTaxDraftRecordInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7b91629a-734d-5bb5-a9f3-3fba4916b08e"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Single-record lookup by oql string, passed through unchanged.
                TaxDraftRecordInfo retValue = (TaxDraftRecordInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxDraftRecordInfo)svcCtx.getMethodReturnValue();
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
     * Writes only narrow the model to TaxDraftRecordInfo and hand it to ReportBaseControllerBean.
     * No service context is created in this class.
     */
    public IObjectPK addnew(Context ctx, TaxDraftRecordInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, TaxDraftRecordInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, TaxDraftRecordInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, TaxDraftRecordInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, unlike the other writes.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxDraftRecordInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public TaxDraftRecordCollection getTaxDraftRecordCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("aebb58a2-bf9b-5b98-a7a1-dbb66fcbca25"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Collection reads catch only BOSException and do not mark rollback.
                TaxDraftRecordCollection retValue = (TaxDraftRecordCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxDraftRecordCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Receives the service context the hooks worked with and forwards both it and ctx to the
     * superclass.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    public TaxDraftRecordCollection getTaxDraftRecordCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("19bc9c66-4ae0-5c65-bc99-35a39ab54b9d"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The view goes both into the argument array and to _getCollection.
                TaxDraftRecordCollection retValue = (TaxDraftRecordCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxDraftRecordCollection)svcCtx.getMethodReturnValue();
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


    public TaxDraftRecordCollection getTaxDraftRecordCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ce3d64b8-9495-5199-8bcb-18daea91beb4"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Collection query by oql string, forwarded unchanged.
                TaxDraftRecordCollection retValue = (TaxDraftRecordCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxDraftRecordCollection)svcCtx.getMethodReturnValue();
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
     * Resolves an id string for taxNum through _getTaxIdByNumber. Only BOSException is declared,
     * so it is the only exception caught here.
     */
    public String getTaxIdByNumber(Context ctx, String taxNum) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("588e67cf-2033-52fd-ba9f-6ef06c14401c"), new Object[]{ctx, taxNum});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                String retValue = _getTaxIdByNumber(ctx, taxNum);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (String)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Marks the surrounding transaction rollback-only before rethrowing, so earlier work
            // in the same transaction is not committed after a failed call. A RuntimeException
            // bypasses this catch, though the finally block still runs.
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Whatever this returns, including null, is stored in the context and cast back to String for
     * the caller.
     */
    protected abstract String _getTaxIdByNumber(Context ctx, String taxNum) throws BOSException;


    /**
     * Links voucherID to billID through _writeVoucherInfo. As a void operation it stores no result
     * in the context.
     */
    public void writeVoucherInfo(Context ctx, String billID, String voucherID) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8505556c-ab23-5d5f-8eaf-dd68ec3bfe06"), new Object[]{ctx, billID, voucherID});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Skipped when a before hook breaks the call; the after hooks still run either
                // way.
                _writeVoucherInfo(ctx, billID, voucherID);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            // Business exceptions also mark rollback, so a rule failure inside _writeVoucherInfo
            // discards the transaction's changes just as a system error does.
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Receives both ids as plain strings, exactly as the caller passed them.
     */
    protected abstract void _writeVoucherInfo(Context ctx, String billID, String voucherID) throws BOSException, EASBizException;


    /**
     * Passes billID and an untyped paramMap on unchanged. The keys the map must carry are set by
     * whichever _deleteVoucherInfo implementation runs.
     */
    public void deleteVoucherInfo(Context ctx, String billID, Map paramMap) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ae597087-14c9-5388-847a-f36135c99587"), new Object[]{ctx, billID, paramMap});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _deleteVoucherInfo(ctx, billID, paramMap);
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
     * Implemented by the concrete bean; failures must be thrown as BOSException or EASBizException
     * for rollback to be marked.
     */
    protected abstract void _deleteVoucherInfo(Context ctx, String billID, Map paramMap) throws BOSException, EASBizException;


    /**
     * Audits one record identified by id through _audit. Any checked failure marks the transaction
     * rollback-only before it propagates.
     */
    public void audit(Context ctx, IObjectPK id) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e5ecc96c-50d6-51b0-bec1-2903f93c9924"), new Object[]{ctx, id});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _audit(ctx, id);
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
     * Receives the primary key exactly as the caller passed it.
     */
    protected abstract void _audit(Context ctx, IObjectPK id) throws BOSException, EASBizException;


    /**
     * Reverses an audit through _unAudit, with the same hook, rollback and cleanup handling as
     * audit.
     */
    public void unAudit(Context ctx, IObjectPK id) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c01efba0-35f3-50b0-81db-99e38930bd1b"), new Object[]{ctx, id});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _unAudit(ctx, id);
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
    protected abstract void _unAudit(Context ctx, IObjectPK id) throws BOSException, EASBizException;


    /**
     * Takes the record as an untyped IObjectValue and returns nothing. A failure from
     * _checkNumberDup reaches the caller as a thrown exception, and it marks the transaction
     * rollback-only on the way.
     */
    public void checkNumberDup(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("766e09f8-1005-551f-9e8e-7cbb7e002576"), new Object[]{ctx, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _checkNumberDup(ctx, model);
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
    protected abstract void _checkNumberDup(Context ctx, IObjectValue model) throws BOSException, EASBizException;


    /**
     * Hands the set of ids to _checkAudit and returns its Map through the context. This method
     * reads nothing from the map itself.
     */
    public Map checkAudit(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a6be2e85-dea4-55d9-81c0-16212417188f"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Map retValue = _checkAudit(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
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
    protected abstract Map _checkAudit(Context ctx, Set ids) throws BOSException, EASBizException;


    /**
     * Passes paramMap to _getCollByNumberSet and returns the resulting Map through the context. A
     * checked failure here also marks rollback, as with the write operations.
     */
    public Map getCollByNumberSet(Context ctx, Map paramMap) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7e350b42-556e-50c6-8f3d-8a1d57837698"), new Object[]{ctx, paramMap});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Map retValue = _getCollByNumberSet(ctx, paramMap);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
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
    protected abstract Map _getCollByNumberSet(Context ctx, Map paramMap) throws BOSException, EASBizException;


    /**
     * Runs _beforeSubmit on paramMap and returns its Map. The content of both maps is defined by
     * the implementation, not here.
     */
    public Map beforeSubmit(Context ctx, Map paramMap) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("850f0e6a-2b76-5d75-ae03-46b898a75178"), new Object[]{ctx, paramMap});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Any Map this returns, including null, reaches the caller unless an after hook
                // replaces it in the context.
                Map retValue = _beforeSubmit(ctx, paramMap);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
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
    protected abstract Map _beforeSubmit(Context ctx, Map paramMap) throws BOSException, EASBizException;


    /**
     * Confirms a declaration through _confirmDeclare. As a void operation, its outcome is visible
     * only through side effects or a thrown exception.
     */
    public void confirmDeclare(Context ctx, Map paramMap) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d3af8322-ad34-5eb6-9ad8-233a72cf7d1e"), new Object[]{ctx, paramMap});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _confirmDeclare(ctx, paramMap);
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
    protected abstract void _confirmDeclare(Context ctx, Map paramMap) throws BOSException, EASBizException;


    /**
     * Delegates a status change driven by paramMap to _updateDraftStatusById, rolling back on
     * checked failure.
     */
    public void updateDraftStatusById(Context ctx, Map paramMap) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8f2b9475-9010-5889-83df-082c0bcc714f"), new Object[]{ctx, paramMap});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _updateDraftStatusById(ctx, paramMap);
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
    protected abstract void _updateDraftStatusById(Context ctx, Map paramMap) throws BOSException, EASBizException;


    /**
     * Undoes a confirmation through _cancelConfirmDeclare, using the same wrapping as
     * confirmDeclare.
     */
    public void cancelConfirmDeclare(Context ctx, Map paramMap) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8caad76a-77b1-5226-b597-6e2900928d74"), new Object[]{ctx, paramMap});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _cancelConfirmDeclare(ctx, paramMap);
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
    protected abstract void _cancelConfirmDeclare(Context ctx, Map paramMap) throws BOSException, EASBizException;


    /**
     * Applies one DraftStatusEnum value to the entries of paramList through _updateReportStatus;
     * both arguments are also placed in the context for the hooks.
     */
    public void updateReportStatus(Context ctx, List paramList, DraftStatusEnum status) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("85a37110-715b-58ca-8839-bd2c5f52b7ff"), new Object[]{ctx, paramList, status});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _updateReportStatus(ctx, paramList, status);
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
     * The enum value and the list arrive exactly as passed to updateReportStatus.
     */
    protected abstract void _updateReportStatus(Context ctx, List paramList, DraftStatusEnum status) throws BOSException, EASBizException;


    /**
     * Deletes the records in ids through _batchDelete. The three flags are passed along unchanged,
     * and the ArrayList it returns goes back through the context.
     */
    public ArrayList batchDelete(Context ctx, Set ids, boolean hasAccountCheckRef, boolean hasItemCheckRef, boolean hasIndexCheckRef) throws BOSException, EASBizException
    {
        try {
            // The three boolean flags are autoboxed to Boolean inside the argument array, while
            // _batchDelete below receives the primitive values.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cd7e287b-d076-56f5-9f14-e054d9b5b281"), new Object[]{ctx, ids, hasAccountCheckRef, hasItemCheckRef, hasIndexCheckRef});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _batchDelete(ctx, ids, hasAccountCheckRef, hasItemCheckRef, hasIndexCheckRef);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The list the caller receives is the one in the context after the after hooks, which
            // may differ from retValue if a hook replaced it.
            return (ArrayList)svcCtx.getMethodReturnValue();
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
     * Implemented by the concrete bean, which decides how the three flags affect the deletion.
     */
    protected abstract ArrayList _batchDelete(Context ctx, Set ids, boolean hasAccountCheckRef, boolean hasItemCheckRef, boolean hasIndexCheckRef) throws BOSException, EASBizException;

}
