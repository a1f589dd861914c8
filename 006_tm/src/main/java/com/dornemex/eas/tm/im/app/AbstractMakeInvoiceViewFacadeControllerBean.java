/*
 * Server-side facade for invoice preview parameters, invoice links and a cache of id lists; every
 * public method wraps a call to an abstract underscore method implemented by a concrete subclass.
 * Each wrapper builds a ServiceContext from a fixed metadata key plus the call's arguments and
 * runs invokeServiceBefore. It calls the implementation only when the context's invokeBreak is
 * false, then runs invokeServiceAfter and returns the value the context then holds. A BOSException
 * or EASBizException marks the transaction rollback-only before it is rethrown, and
 * cleanUpServiceState runs in finally on every exit path.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.util.List;
import java.util.Map;

public abstract class AbstractMakeInvoiceViewFacadeControllerBean extends AbstractBizControllerBean implements MakeInvoiceViewFacadeController
{
    protected AbstractMakeInvoiceViewFacadeControllerBean()
    {
    }
    protected BOSObjectType getBOSType()
    {
        // A fresh BOSObjectType is built from a fixed type key on each call; no instance is
        // cached.
        return new BOSObjectType("D6883557");
    }
    public Map buildInvoicePreviewParam(Context ctx, String initItem) throws BOSException, EASBizException
    {
        try {
            // The argument array lists the parameters in signature order with ctx first, the same
            // values the implementation call receives a few lines below.
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("6c45c735-eb75-475d-8c55-57e3c6fa32b3"), new Object[]{ctx, initItem});
            this.invokeServiceBefore(_serviceContext);
            // When invokeBreak is true the subclass method is skipped, but invokeServiceAfter
            // still runs. The caller then gets whatever return value the context holds, because
            // nothing is stored at this point.
            if (!_serviceContext.invokeBreak()) {
                Map _invokeResult = _buildInvoicePreviewParam(ctx, initItem);
                _serviceContext.setMethodReturnValue(_invokeResult);
            }
            this.invokeServiceAfter(_serviceContext);
            // The result is read back from the context rather than taken from the implementation
            // directly, so an after-hook change to the stored value is what the caller sees.
            return (Map)_serviceContext.getMethodReturnValue();
        } catch (BOSException _ex) {
            // Only these two checked exception types set rollback-only. An unchecked exception
            // skips both catches and leaves the flag untouched here, though the finally block
            // still runs.
            this.setRollbackOnly();
            throw _ex;
        } catch (EASBizException _ex) {
            this.setRollbackOnly();
            throw _ex;
        } finally{
            // Cleanup runs on success, on a rethrown exception and when invokeBreak skipped the
            // implementation.
            super.cleanUpServiceState();
        }
    }
    protected abstract Map _buildInvoicePreviewParam(Context ctx, String initItem) throws BOSException, EASBizException;
    /**
     * The void wrappers follow the same sequence but store no return value. Their only effect is
     * what _setInvoiceUrl and the service hooks do.
     */
    public void setInvoiceUrl(Context ctx, String billId, String invoiceUrl) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("2f95dba1-96bb-4c73-a0b4-bcb86426ec86"), new Object[]{ctx, billId, invoiceUrl});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                _setInvoiceUrl(ctx, billId, invoiceUrl);
            }
            this.invokeServiceAfter(_serviceContext);
        } catch (BOSException _ex) {
            this.setRollbackOnly();
            throw _ex;
        } catch (EASBizException _ex) {
            this.setRollbackOnly();
            throw _ex;
        } finally{
            super.cleanUpServiceState();
        }
    }
    protected abstract void _setInvoiceUrl(Context ctx, String billId, String invoiceUrl) throws BOSException, EASBizException;
    public Map checkBeforeElectricInvoicePreview(Context ctx, List selectedBillIDs) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("fb7cbecf-452c-4b2e-a8b2-74a2c4937468"), new Object[]{ctx, selectedBillIDs});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                Map _invokeResult = _checkBeforeElectricInvoicePreview(ctx, selectedBillIDs);
                _serviceContext.setMethodReturnValue(_invokeResult);
            }
            this.invokeServiceAfter(_serviceContext);
            return (Map)_serviceContext.getMethodReturnValue();
        } catch (BOSException _ex) {
            this.setRollbackOnly();
            throw _ex;
        } catch (EASBizException _ex) {
            this.setRollbackOnly();
            throw _ex;
        } finally{
            super.cleanUpServiceState();
        }
    }
    protected abstract Map _checkBeforeElectricInvoicePreview(Context ctx, List selectedBillIDs) throws BOSException, EASBizException;
    /**
     * The String cast on the context's value throws ClassCastException if a hook has stored a
     * value of another type there.
     */
    public String setIDCache(Context ctx, List idList) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("00bfc646-99f0-46ff-9827-61e10d092ac0"), new Object[]{ctx, idList});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                String _invokeResult = _setIDCache(ctx, idList);
                _serviceContext.setMethodReturnValue(_invokeResult);
            }
            this.invokeServiceAfter(_serviceContext);
            return (String)_serviceContext.getMethodReturnValue();
        } catch (BOSException _ex) {
            this.setRollbackOnly();
            throw _ex;
        } catch (EASBizException _ex) {
            this.setRollbackOnly();
            throw _ex;
        } finally{
            super.cleanUpServiceState();
        }
    }
    protected abstract String _setIDCache(Context ctx, List idList) throws BOSException, EASBizException;
    public List getIDCache(Context ctx, String pkid) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("afb2f743-a9df-44a1-b2b4-1e5bf5bb5939"), new Object[]{ctx, pkid});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                List _invokeResult = _getIDCache(ctx, pkid);
                _serviceContext.setMethodReturnValue(_invokeResult);
            }
            this.invokeServiceAfter(_serviceContext);
            return (List)_serviceContext.getMethodReturnValue();
        } catch (BOSException _ex) {
            this.setRollbackOnly();
            throw _ex;
        } catch (EASBizException _ex) {
            this.setRollbackOnly();
            throw _ex;
        } finally{
            super.cleanUpServiceState();
        }
    }
    protected abstract List _getIDCache(Context ctx, String pkid) throws BOSException, EASBizException;
    /**
     * paramMapList is passed on as is; this wrapper does no size or null check, so an empty list
     * goes straight to _batchUpdateInvoiceUrl.
     */
    public void batchUpdateInvoiceUrl(Context ctx, List paramMapList) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("025f2134-1638-4cf0-ac11-8d5f5745ff7b"), new Object[]{ctx, paramMapList});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                _batchUpdateInvoiceUrl(ctx, paramMapList);
            }
            this.invokeServiceAfter(_serviceContext);
        } catch (BOSException _ex) {
            this.setRollbackOnly();
            throw _ex;
        } catch (EASBizException _ex) {
            this.setRollbackOnly();
            throw _ex;
        } finally{
            super.cleanUpServiceState();
        }
    }
    protected abstract void _batchUpdateInvoiceUrl(Context ctx, List paramMapList) throws BOSException, EASBizException;
}
