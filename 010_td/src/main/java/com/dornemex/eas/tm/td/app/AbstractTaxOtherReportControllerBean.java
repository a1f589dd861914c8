/*
 * Serves the tax-other-report entity on the server: reads of one record or of a collection, plus
 * audit and voucher actions, all run through one service-interception sequence. Each public method
 * builds a ServiceContext from a fixed metadata id and its arguments, then runs the
 * before-interceptors. Unless a before-interceptor sets the break flag, it calls the matching
 * underscore hook and stores the result in the context. It then runs the after-interceptors and
 * returns whatever value the context holds. The read hooks pass through to
 * ReportBaseControllerBean, while the audit and voucher hooks are abstract and left to a subclass.
 * cleanUpServiceState runs in a finally block, so service state set up for one call never carries
 * into the next.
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
import com.dornemex.eas.fi.rpt.app.ReportBaseControllerBean;
import com.dornemex.eas.tm.td.TaxOtherReportCollection;
import com.dornemex.eas.tm.td.TaxOtherReportInfo;
import java.util.Map;
import java.util.Set;

public abstract class AbstractTaxOtherReportControllerBean extends ReportBaseControllerBean implements TaxOtherReportController
{
    protected AbstractTaxOtherReportControllerBean()
    {
    }

    /**
     * A new BOSObjectType is built from the same constant id on every call, so no instance is
     * shared between callers.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("B4FE5E14");
    }

    /**
     * Reads one record by primary key. The result is taken from the service context, not directly
     * from _getValue, so a before-interceptor that breaks can supply the value and an
     * after-interceptor can replace it. Any non-TaxOtherReportInfo value left in the context fails
     * the cast with ClassCastException.
     */
    public TaxOtherReportInfo getTaxOtherReportInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("31ad05a1-88d6-5911-a362-0a9adb6f2a13"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When the break flag is set the real read is skipped, but invokeServiceAfter below
            // still runs.
            if (!svcCtx.invokeBreak()) {
                TaxOtherReportInfo retValue = (TaxOtherReportInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The value is read back from the context because retValue does not exist on the break
            // path, and the after-interceptors may have changed the stored value.
            return (TaxOtherReportInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Rethrown unchanged with no rollback mark: a failed read leaves the transaction as it
            // is, unlike autoAudit and the voucher methods below.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on success and on every exception, so the state opened by createServiceContext
            // is always cleared.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for a subclass; as written the read goes to ReportBaseControllerBean
     * untouched.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same sequence as the key-only read. The selector travels both in the interceptor argument
     * array and into the hook.
     */
    public TaxOtherReportInfo getTaxOtherReportInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6623c6ef-a6af-54a5-97bb-dcdba429a26b"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxOtherReportInfo retValue = (TaxOtherReportInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxOtherReportInfo)svcCtx.getMethodReturnValue();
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
     * Reads one record chosen by an OQL string, which is passed as given to the interceptors and
     * then to the base _getValue.
     */
    public TaxOtherReportInfo getTaxOtherReportInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a0125044-c42f-5cdb-9531-d88dfa38d136"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxOtherReportInfo retValue = (TaxOtherReportInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxOtherReportInfo)svcCtx.getMethodReturnValue();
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
     * Loads every record. Unlike the single-record reads, the hook also receives svcCtx itself,
     * and only BOSException is declared, so only that type is caught.
     */
    public TaxOtherReportCollection getTaxOtherReportCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("93ad1839-5d02-5bee-973f-1105c6961ab9"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxOtherReportCollection retValue = (TaxOtherReportCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxOtherReportCollection)svcCtx.getMethodReturnValue();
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
     * Same as the previous overload, except that the view decides which records come back; it is
     * passed through to the base collection read.
     */
    public TaxOtherReportCollection getTaxOtherReportCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("bc9def33-91e9-5c8e-a1c9-ca98355e5f9f"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxOtherReportCollection retValue = (TaxOtherReportCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxOtherReportCollection)svcCtx.getMethodReturnValue();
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
     * OQL form of the collection read; the string reaches the base _getCollection unchanged.
     */
    public TaxOtherReportCollection getTaxOtherReportCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0cb873bf-c215-5e95-b2b8-34cc32b4a04e"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxOtherReportCollection retValue = (TaxOtherReportCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxOtherReportCollection)svcCtx.getMethodReturnValue();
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
     * Audits the record pk as the user userPK. Any BOSException or EASBizException, whether from
     * the interceptors or from _autoAudit, first marks the transaction rollback-only and is then
     * rethrown, so the audit's writes in this transaction are not committed.
     */
    public void autoAudit(Context ctx, IObjectPK pk, IObjectPK userPK) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("833dae38-fec8-5804-b1f1-e357019b09a8"), new Object[]{ctx, pk, userPK});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _autoAudit(ctx, pk, userPK);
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
     * Must be written by a concrete subclass. Nothing is stored in the context because the method
     * returns no value.
     */
    protected abstract void _autoAudit(Context ctx, IObjectPK pk, IObjectPK userPK) throws BOSException, EASBizException;


    /**
     * Runs the subclass check on a set of records before vouchers are made and returns the Map
     * from _checkBeforeVoucher; the subclass decides the keys and values. A failure marks
     * rollback-only, as for audit.
     */
    public Map checkBeforeVoucher(Context ctx, Set set) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("30f1746a-c0b9-511f-810c-1b69f07c0c71"), new Object[]{ctx, set});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // No cast is needed here because the hook already returns Map; the cast on return
                // only covers a value replaced by an interceptor.
                Map retValue = _checkBeforeVoucher(ctx, set);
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
    protected abstract Map _checkBeforeVoucher(Context ctx, Set set) throws BOSException, EASBizException;


    /**
     * Removes the vouchers for the records in set and returns the subclass's Map. It shares the
     * rollback-on-failure rule with the other actions.
     */
    public Map delVoucher(Context ctx, Set set) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a93b3110-25a0-5ece-9955-f6785e331160"), new Object[]{ctx, set});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Map retValue = _delVoucher(ctx, set);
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
    protected abstract Map _delVoucher(Context ctx, Set set) throws BOSException, EASBizException;

}
