/*
 * Exposes the invoice facade's server-side operations as a template: each public method wraps a
 * matching protected underscore hook that a concrete subclass implements. Every wrapper follows
 * the same fixed order. It builds a ServiceContext from a method-specific metadata key and the
 * call's arguments, runs the before phase, and calls the hook only when the context reports no
 * break. It then stores the hook's result in the context, runs the after phase, and returns
 * whatever the context holds. cleanUpServiceState runs in a finally block on every exit path. The
 * wrappers differ mainly in whether they call setRollbackOnly before rethrowing a checked
 * exception.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.InvoiceReqInfo;
import com.dornemex.eas.tm.im.InvoiceRespInfo;
import com.dornemex.eas.tm.im.MakeInvoiceParam;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Declares no fields, so per-call state lives only in the ServiceContext and in the superclass
 * service state that each wrapper clears on exit. Business logic belongs in the underscore hooks.
 * A subclass that overrides a public method without calling it skips the before and after phases
 * and the cleanup.
 */
public abstract class AbstractIMInvoiceFacadeControllerBean extends AbstractBizControllerBean implements IMInvoiceFacadeController
{
    /**
     * Protected because the class is abstract and is only ever built as part of a subclass.
     */
    protected AbstractIMInvoiceFacadeControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from the fixed code on each call rather than caching a single
     * instance.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("0125313C");
    }

    /**
     * Issues invoices through _makeInvoice. It is one of the wrappers that call setRollbackOnly
     * before rethrowing a BOSException or EASBizException; the plain rethrow wrappers such as
     * buildPwyParam do not.
     */
    @Override
    public InvoiceRespInfo makeInvoice(Context ctx, MakeInvoiceParam makeInvoiceParam) throws BOSException, EASBizException
    {
        try {
            // The metadata key is unique to this method among the wrappers, and the argument array
            // mirrors the signature with ctx first. Keep that order in step with the parameters
            // whenever the signature changes.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9a584133-a1fb-4bda-b85d-ecc716898089"), new Object[]{ctx, makeInvoiceParam});
            invokeServiceBefore(svcCtx);
            // When the before phase sets the break flag, the hook is skipped and this wrapper
            // stores no return value, yet the after phase below still runs.
            if (!svcCtx.invokeBreak()) {
                InvoiceRespInfo retValue = this._makeInvoice(ctx, makeInvoiceParam);
                // Stores the hook's result even when it is null, so a null from _makeInvoice
                // reaches the caller as null.
                svcCtx.setMethodReturnValue(retValue);
            }
            // Runs whether or not the hook ran, so after-phase handlers see both the normal path
            // and the break path.
            invokeServiceAfter(svcCtx);
            // Reads the result back from the context rather than from retValue. After a break the
            // caller therefore gets whatever the context holds at this point, possibly null. The
            // cast throws ClassCastException if the stored value is not an InvoiceRespInfo. That
            // runtime exception matches neither catch block, so setRollbackOnly is not called for
            // it.
            return (InvoiceRespInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
                        // Only the two declared checked exceptions reach this call; any unchecked
                        // exception from the hook or the phases passes straight out, running only
                        // the finally block.
                        setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
                        setRollbackOnly();
            throw ex;
        }
        finally {
                        // Runs on success, on checked failures and on unchecked failures alike, so
                        // per-call service state is cleared even when the hook throws.
                        super.cleanUpServiceState();
        }
    }

    /**
     * Implemented by a subclass. Its return value is what makeInvoice returns when no break occurs
     * and the context's stored value is left unchanged by the after phase.
     */
    protected abstract InvoiceRespInfo _makeInvoice(Context ctx, MakeInvoiceParam makeInvoiceParam) throws BOSException, EASBizException;

    /**
     * Same steps as makeInvoice under its own metadata key, but both catch blocks only rethrow. A
     * failure here therefore propagates without setRollbackOnly. The list, service type and source
     * system enum reach the hook unchanged.
     */
    @Override
    public ArrayList buildPwyParam(Context ctx, ArrayList list, PwyServiceType pwyServiceType, TransSrcSystemEnum transSrcSystemEnum) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("88de9488-fb6d-4360-9747-1baea1d2de44"), new Object[]{ctx, list, pwyServiceType, transSrcSystemEnum});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = this._buildPwyParam(ctx, list, pwyServiceType, transSrcSystemEnum);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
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
     * Receives the caller's list reference itself, since the argument array holds the same object
     * and nothing copies it.
     */
    protected abstract ArrayList _buildPwyParam(Context ctx, ArrayList list, PwyServiceType pwyServiceType, TransSrcSystemEnum transSrcSystemEnum) throws BOSException, EASBizException;

    /**
     * Extends buildPwyParam with an otherParams map. The map is passed by reference, so changes
     * the hook makes to it are visible to the caller after return. Failures are rethrown without
     * setRollbackOnly.
     */
    @Override
    public ArrayList buildPwyParamEx(Context ctx, ArrayList invoiceIds, PwyServiceType pwyServiceType, TransSrcSystemEnum transSrcSystemEnum, Map otherParams) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("589cc621-3cd0-48fc-bba9-a6deda81b693"), new Object[]{ctx, invoiceIds, pwyServiceType, transSrcSystemEnum, otherParams});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = this._buildPwyParamEx(ctx, invoiceIds, pwyServiceType, transSrcSystemEnum, otherParams);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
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
     * The parameters list and map are the caller's invoiceIds and otherParams under other names,
     * in the same order.
     */
    protected abstract ArrayList _buildPwyParamEx(Context ctx, ArrayList list, PwyServiceType pwyServiceType, TransSrcSystemEnum transSrcSystemEnum, Map map) throws BOSException, EASBizException;

    /**
     * Passes sourceBillIDS to _getInvoiceID and returns the ArrayList held by the context; checked
     * failures are rethrown without setRollbackOnly.
     */
    @Override
    public ArrayList getInvoiceID(Context ctx, ArrayList sourceBillIDS) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("20816a83-0725-4496-8f74-9c4806852691"), new Object[]{ctx, sourceBillIDS});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = this._getInvoiceID(ctx, sourceBillIDS);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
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
     * Its result is cast to ArrayList on the way out. A subclass may return any ArrayList subtype,
     * but not another List type.
     */
    protected abstract ArrayList _getInvoiceID(Context ctx, ArrayList arrayList) throws BOSException, EASBizException;

    /**
     * Takes the IDs as a Set, so the hook never sees duplicate IDs: adding an ID twice to the
     * caller's set leaves a single entry. The Map result is returned as stored in the context, and
     * failures do not call setRollbackOnly.
     */
    @Override
    public Map checkBeforePrint(Context ctx, Set invoiceIDS) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f5137214-61d9-4ac2-8918-77ec367719e1"), new Object[]{ctx, invoiceIDS});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Map retValue = this._checkBeforePrint(ctx, invoiceIDS);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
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
     * Shares its Set-in, Map-out shape with _checkBeforeRePrint and _checkBeforePrintList, each
     * reached through its own wrapper and metadata key.
     */
    protected abstract Map _checkBeforePrint(Context ctx, Set set) throws BOSException, EASBizException;

    /**
     * Wraps _buildPwyPrintParam with the invoice ID list and source system enum; checked failures
     * are rethrown without setRollbackOnly.
     */
    @Override
    public ArrayList buildPwyPrintParam(Context ctx, ArrayList invoiceIds, TransSrcSystemEnum transSrcSystemEnum) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6f2788cf-6de2-40a9-8acd-0aaf70be038d"), new Object[]{ctx, invoiceIds, transSrcSystemEnum});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = this._buildPwyPrintParam(ctx, invoiceIds, transSrcSystemEnum);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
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
     * Whatever this returns is what buildPwyPrintParam hands back when no break occurs.
     */
    protected abstract ArrayList _buildPwyPrintParam(Context ctx, ArrayList list, TransSrcSystemEnum transSrcSystemEnum) throws BOSException, EASBizException;

    /**
     * Same shape as buildPwyPrintParam but bound to a separate metadata key and a separate hook,
     * so handlers registered for one do not run for the other.
     */
    @Override
    public ArrayList buildPwyPrintListParam(Context ctx, ArrayList invoiceIds, TransSrcSystemEnum transSrcSystemEnum) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fb287b1b-7e36-47e1-99a2-4aa3a785206f"), new Object[]{ctx, invoiceIds, transSrcSystemEnum});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = this._buildPwyPrintListParam(ctx, invoiceIds, transSrcSystemEnum);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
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
     * Implemented separately from _buildPwyPrintParam even though the two signatures match.
     */
    protected abstract ArrayList _buildPwyPrintListParam(Context ctx, ArrayList list, TransSrcSystemEnum transSrcSystemEnum) throws BOSException, EASBizException;

    /**
     * Wraps _printInvoice with a single request object. Like makeInvoice, it calls setRollbackOnly
     * before rethrowing either checked exception.
     */
    @Override
    public InvoiceRespInfo printInvoice(Context ctx, InvoiceReqInfo request) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("70ee49c7-69f5-4fcd-bd22-1f8a9cf71593"), new Object[]{ctx, request});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                InvoiceRespInfo retValue = this._printInvoice(ctx, request);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (InvoiceRespInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
                        setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
                        setRollbackOnly();
            throw ex;
        }
        finally {
                        super.cleanUpServiceState();
        }
    }

    /**
     * Receives the request object passed to printInvoice, without any copy being made.
     */
    protected abstract InvoiceRespInfo _printInvoice(Context ctx, InvoiceReqInfo invoiceReqInfo) throws BOSException, EASBizException;

    /**
     * List counterpart of printInvoice, with the same rollback handling on checked failures and
     * its own metadata key.
     */
    @Override
    public InvoiceRespInfo printInvoiceList(Context ctx, InvoiceReqInfo request) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7437180b-079f-40a8-a07f-7fe8b85ea77d"), new Object[]{ctx, request});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                InvoiceRespInfo retValue = this._printInvoiceList(ctx, request);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (InvoiceRespInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
                        setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
                        setRollbackOnly();
            throw ex;
        }
        finally {
                        super.cleanUpServiceState();
        }
    }

    /**
     * Its InvoiceRespInfo is returned to the caller through the context, as with _printInvoice.
     */
    protected abstract InvoiceRespInfo _printInvoiceList(Context ctx, InvoiceReqInfo invoiceReqInfo) throws BOSException, EASBizException;

    /**
     * Passes jsonData to the hook unchanged and returns the context's Map; checked failures are
     * rethrown without setRollbackOnly.
     */
    @Override
    public Map downLoadRedInvoice(Context ctx, ArrayList jsonData) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("37e79ed5-6368-4484-bf1d-71700a6aadc1"), new Object[]{ctx, jsonData});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Map retValue = this._downLoadRedInvoice(ctx, jsonData);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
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
     * Receives the jsonData list reference as arrayList.
     */
    protected abstract Map _downLoadRedInvoice(Context ctx, ArrayList arrayList) throws BOSException, EASBizException;

    /**
     * Wraps _list with rollback on checked failures, so a query-style call here is treated like
     * the issuing and printing calls when it fails.
     */
    @Override
    public InvoiceRespInfo list(Context ctx, InvoiceReqInfo invoiceReqInfo) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("66444b2b-53ea-4406-8c76-3b60089fffa2"), new Object[]{ctx, invoiceReqInfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                InvoiceRespInfo retValue = this._list(ctx, invoiceReqInfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (InvoiceRespInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
                        setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
                        setRollbackOnly();
            throw ex;
        }
        finally {
                        super.cleanUpServiceState();
        }
    }

    /**
     * Takes and returns the same request and response types as _printInvoice, under a separate
     * hook.
     */
    protected abstract InvoiceRespInfo _list(Context ctx, InvoiceReqInfo invoiceReqInfo) throws BOSException, EASBizException;

    /**
     * Set-based check like checkBeforePrint, bound to its own metadata key; failures do not call
     * setRollbackOnly.
     */
    @Override
    public Map checkBeforeRePrint(Context ctx, Set invoiceIDS) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0eccee2a-ef6f-450e-a5df-baecd317ca1c"), new Object[]{ctx, invoiceIDS});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Map retValue = this._checkBeforeRePrint(ctx, invoiceIDS);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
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
     * Receives the caller's set reference as set.
     */
    protected abstract Map _checkBeforeRePrint(Context ctx, Set set) throws BOSException, EASBizException;

    /**
     * Returns a List rather than an ArrayList, so a subclass may return any List implementation.
     * Checked failures call setRollbackOnly before being rethrown.
     */
    @Override
    public List buildMailOrderParam(Context ctx, ArrayList invoiceIds, TransSrcSystemEnum transSrcSystemEnum) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("91dafdc9-afed-45a7-af05-568045c6eb6a"), new Object[]{ctx, invoiceIds, transSrcSystemEnum});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                List retValue = this._buildMailOrderParam(ctx, invoiceIds, transSrcSystemEnum);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (List)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
                        setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
                        setRollbackOnly();
            throw ex;
        }
        finally {
                        super.cleanUpServiceState();
        }
    }

    /**
     * The return value is stored as is and cast to List on the way out.
     */
    protected abstract List _buildMailOrderParam(Context ctx, ArrayList list, TransSrcSystemEnum transSrcSystemEnum) throws BOSException, EASBizException;

    /**
     * Third Set-based check wrapper, with the same no-rollback rethrow as checkBeforePrint.
     */
    @Override
    public Map checkBeforePrintList(Context ctx, Set invoiceIDS) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6d44a574-2d36-440a-930d-312ba21af413"), new Object[]{ctx, invoiceIDS});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Map retValue = this._checkBeforePrintList(ctx, invoiceIDS);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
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
     * Receives the ID set passed to checkBeforePrintList.
     */
    protected abstract Map _checkBeforePrintList(Context ctx, Set set) throws BOSException, EASBizException;

    /**
     * Wraps _encryptAES under its own metadata key. Its content and password arguments also appear
     * in the argument array given to the service context. Checked failures are rethrown without
     * setRollbackOnly.
     */
    @Override
    public String encryptAES(Context ctx, String content, String password) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2ea568f6-2615-489d-9058-ac1d651ed6a6"), new Object[]{ctx, content, password});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                String retValue = this._encryptAES(ctx, content, password);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (String)svcCtx.getMethodReturnValue();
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
     * The only hook in the class with a body, so a subclass compiles without overriding it. Every
     * other hook is abstract.
     */
    protected String _encryptAES(Context ctx, String content, String password) throws BOSException, EASBizException
    {
        return null;
    }

    /**
     * Wraps _autoBuildPwyParam with the invoice ID list and source system enum; checked failures
     * are rethrown without setRollbackOnly.
     */
    @Override
    public ArrayList autoBuildPwyParam(Context ctx, ArrayList invoiceIds, TransSrcSystemEnum transSrcSystemEnum) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("81b25ee9-9973-4ea0-a1d8-adfa919ae9e0"), new Object[]{ctx, invoiceIds, transSrcSystemEnum});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = this._autoBuildPwyParam(ctx, invoiceIds, transSrcSystemEnum);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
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
     * Unlike _buildPwyParam, it takes no PwyServiceType.
     */
    protected abstract ArrayList _autoBuildPwyParam(Context ctx, ArrayList list, TransSrcSystemEnum transSrcSystemEnum) throws BOSException, EASBizException;

    /**
     * Returns nothing, so this wrapper never stores a method return value. The outcome is only
     * whether it throws, and a checked failure calls setRollbackOnly before being rethrown.
     */
    @Override
    public void parseExpressInfo(Context ctx, String dataJSON) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8f2231af-7494-42f0-95c6-bbfa4d3aa396"), new Object[]{ctx, dataJSON});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // No return value is stored here; a void hook leaves nothing in the context for
                // the caller.
                this._parseExpressInfo(ctx, dataJSON);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
                        setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
                        setRollbackOnly();
            throw ex;
        }
        finally {
                        super.cleanUpServiceState();
        }
    }

    /**
     * Receives the dataJSON string unchanged as str.
     */
    protected abstract void _parseExpressInfo(Context ctx, String str) throws BOSException, EASBizException;

    /**
     * Takes a single ID string and returns the context's Map. Checked failures call
     * setRollbackOnly before being rethrown.
     */
    @Override
    public Map buildMailOrderSearchPwyParam(Context ctx, String id) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6fcf907a-69ae-4e45-a5ca-cfd50675a39f"), new Object[]{ctx, id});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Map retValue = this._buildMailOrderSearchPwyParam(ctx, id);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
                        setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
                        setRollbackOnly();
            throw ex;
        }
        finally {
                        super.cleanUpServiceState();
        }
    }

    /**
     * Its Map becomes buildMailOrderSearchPwyParam's result when no break occurs.
     */
    protected abstract Map _buildMailOrderSearchPwyParam(Context ctx, String str) throws BOSException, EASBizException;

    /**
     * The argument array holds only ctx. The method returns nothing, so callers learn the outcome
     * only from whether it throws. Failures are rethrown without setRollbackOnly.
     */
    @Override
    public void checkIMKLicense(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b22d0d08-6308-47fe-9156-7c8ccdf589b7"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // A break from the before phase skips this check entirely, and the method then
                // returns normally.
                this._checkIMKLicense(ctx);
            }
            invokeServiceAfter(svcCtx);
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
     * Signals its result only by returning normally or throwing.
     */
    protected abstract void _checkIMKLicense(Context ctx) throws BOSException, EASBizException;

    /**
     * Takes an ArrayList rather than a Set, unlike the print checks, so duplicate IDs in the list
     * reach the hook as separate entries. Failures are rethrown without setRollbackOnly.
     */
    @Override
    public Map checkBeforeElecTicketResend(Context ctx, ArrayList invoiceIDS) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9ce7480a-faf1-4a25-97ba-c122ce1faee1"), new Object[]{ctx, invoiceIDS});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Map retValue = this._checkBeforeElecTicketResend(ctx, invoiceIDS);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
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
     * Receives the invoice ID list passed to checkBeforeElecTicketResend.
     */
    protected abstract Map _checkBeforeElecTicketResend(Context ctx, ArrayList arrayList) throws BOSException, EASBizException;

    /**
     * Wraps _buildElecTicketResend with the invoice ID list and source system enum; checked
     * failures are rethrown without setRollbackOnly.
     */
    @Override
    public ArrayList buildElecTicketResend(Context ctx, ArrayList invoiceIds, TransSrcSystemEnum transSrcSystemEnum) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f95aa3c8-b4f2-4a3e-bbf4-96d0e75844aa"), new Object[]{ctx, invoiceIds, transSrcSystemEnum});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = this._buildElecTicketResend(ctx, invoiceIds, transSrcSystemEnum);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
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
     * Has the same shape as _buildPwyPrintParam, with its own hook.
     */
    protected abstract ArrayList _buildElecTicketResend(Context ctx, ArrayList list, TransSrcSystemEnum transSrcSystemEnum) throws BOSException, EASBizException;

    /**
     * Declares only BOSException, so there is a single catch block and the hook cannot throw
     * EASBizException. The failure path rethrows without setRollbackOnly.
     */
    @Override
    public Map beginPrintInvoiceLog(Context ctx, Set invoiceIdSet, String opType) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("dd341790-9c6a-421a-8f33-1a84eced5fb8"), new Object[]{ctx, invoiceIdSet, opType});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Map retValue = this._beginPrintInvoiceLog(ctx, invoiceIdSet, opType);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
                        // Rethrows unchanged; the finally block below still clears service state.
                        throw ex;
        }
        finally {
                        super.cleanUpServiceState();
        }
    }

    /**
     * Limited to BOSException as its only checked exception, matching the narrower throws clause
     * of its wrapper.
     */
    protected abstract Map _beginPrintInvoiceLog(Context ctx, Set set, String str) throws BOSException;

    /**
     * Takes the request, a relation map and an invoice collection, all passed to the hook by
     * reference. Checked failures call setRollbackOnly before being rethrown.
     */
    @Override
    public ArrayList makeInvoiceSaveRelation(Context ctx, InvoiceReqInfo invoiceReq, Map destBillRelation, List invoiceColl) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("12c30280-a9e5-4ce1-9b65-c885187e824a"), new Object[]{ctx, invoiceReq, destBillRelation, invoiceColl});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = this._makeInvoiceSaveRelation(ctx, invoiceReq, destBillRelation, invoiceColl);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
                        setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
                        setRollbackOnly();
            throw ex;
        }
        finally {
                        super.cleanUpServiceState();
        }
    }

    /**
     * Receives destBillRelation as map and invoiceColl as list, in the wrapper's argument order.
     */
    protected abstract ArrayList _makeInvoiceSaveRelation(Context ctx, InvoiceReqInfo invoiceReqInfo, Map map, List list) throws BOSException, EASBizException;

    /**
     * Same argument shape as encryptAES but bound to its own metadata key. Checked failures are
     * rethrown without setRollbackOnly.
     */
    @Override
    public String encryptAES128(Context ctx, String content, String password) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c5d111a2-8ddb-4af7-ac89-4e2b30cd49ea"), new Object[]{ctx, content, password});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                String retValue = this._encryptAES128(ctx, content, password);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (String)svcCtx.getMethodReturnValue();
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
     * Abstract, unlike _encryptAES, so every concrete subclass must implement it.
     */
    protected abstract String _encryptAES128(Context ctx, String content, String password) throws BOSException, EASBizException;
}
