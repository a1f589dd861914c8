/*
 * Provides the server-side entry points for the batch actions of the invoice request list screen.
 * Each action arrives as a handleActionX call carrying the request, the response and the core
 * context. Every public handler passes its three arguments unchanged to a protected underscore
 * hook of the same name, and every hook here is empty, so a concrete subclass supplies behavior by
 * overriding only the hooks it needs. The class has no fields, so the calls share no state through
 * it and may arrive in any order. Nothing here catches exceptions, so anything an override throws
 * goes straight back to the caller.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.tm.im.common.app.IMBillListUIHandler;

/**
 * Adds only the action pairs to the shared bill list handling inherited from IMBillListUIHandler;
 * the class is abstract, so only a concrete subclass can be instantiated.
 */
public abstract class AbstractMakeInvoiceReqListUIHandler extends IMBillListUIHandler
{
    /**
     * Every public handler in this class has this shape: no checks, no wrapping, just a direct
     * call to its hook, so null arguments reach the override exactly as they were received.
     */
    public void handleActionInvoiceVat(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionInvoiceVat(request, response, coreCtx);
    }
        
    /**
     * The hook is empty, so if no subclass overrides it the action returns normally and leaves the
     * response untouched; the caller gets no sign that nothing ran.
     */
    protected void _handleActionInvoiceVat(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    public void handleActionInvoiceGen(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionInvoiceGen(request, response, coreCtx);
    }
        
    /**
     * Each hook is looked up separately, so overriding _handleActionInvoiceVat gives no behavior
     * to InvoiceGen or InvoiceElectric; shared logic has to be called from each overriding hook.
     */
    protected void _handleActionInvoiceGen(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    public void handleActionInvoiceElectric(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionInvoiceElectric(request, response, coreCtx);
    }
        
    protected void _handleActionInvoiceElectric(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    /**
     * The Req handlers mirror the Invoice handlers above one for one (Vat, Gen, Electric, and
     * later EleSpe, DigEle, DigEleSpe), but each one routes to its own hook. Overriding one side
     * of a pair leaves the other side empty.
     */
    public void handleActionReqVat(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionReqVat(request, response, coreCtx);
    }
        
    protected void _handleActionReqVat(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    public void handleActionReqGen(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionReqGen(request, response, coreCtx);
    }
        
    protected void _handleActionReqGen(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    public void handleActionReqElectric(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionReqElectric(request, response, coreCtx);
    }
        
    protected void _handleActionReqElectric(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    /**
     * Submit, Audit, UnAudit and Delete are routed the same way. This class enforces no order or
     * state check between them, so any required sequence between these actions must be enforced by
     * the overriding hooks.
     */
    public void handleActionSubmit(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionSubmit(request, response, coreCtx);
    }
        
    protected void _handleActionSubmit(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    public void handleActionAudit(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionAudit(request, response, coreCtx);
    }
        
    protected void _handleActionAudit(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    public void handleActionUnAudit(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionUnAudit(request, response, coreCtx);
    }
        
    protected void _handleActionUnAudit(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    public void handleActionDelete(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionDelete(request, response, coreCtx);
    }
        
    protected void _handleActionDelete(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    /**
     * PrintInvoice, PrintList, RePrint, MultiPrint and MultiPrintPreview all receive the same
     * response object as every other action. An override that produces output writes it through
     * that response, because nothing here prepares or fills it.
     */
    public void handleActionPrintInvoice(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionPrintInvoice(request, response, coreCtx);
    }
        
    protected void _handleActionPrintInvoice(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    public void handleActionPrintList(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionPrintList(request, response, coreCtx);
    }
        
    protected void _handleActionPrintList(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    public void handleActionRePrint(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionRePrint(request, response, coreCtx);
    }
        
    protected void _handleActionRePrint(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    /**
     * MailOrderSearch is dispatched like the invoicing actions. The handler knows only the
     * action's name and none of its meaning, so all behavior comes from the override.
     */
    public void handleActionMailOrderSearch(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionMailOrderSearch(request, response, coreCtx);
    }
        
    protected void _handleActionMailOrderSearch(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    public void handleActionMultiPrint(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionMultiPrint(request, response, coreCtx);
    }
        
    protected void _handleActionMultiPrint(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    public void handleActionMultiPrintPreview(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionMultiPrintPreview(request, response, coreCtx);
    }
        
    protected void _handleActionMultiPrintPreview(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    public void handleActionInvoiceEleSpe(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionInvoiceEleSpe(request, response, coreCtx);
    }
        
    protected void _handleActionInvoiceEleSpe(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    public void handleActionReqEleSpe(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionReqEleSpe(request, response, coreCtx);
    }
        
    protected void _handleActionReqEleSpe(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    /**
     * VolInvGen, OneKeyInvoice and StepInvoice are three separate entry points with separate
     * hooks. A subclass that overrides one of them leaves the other two as empty no-ops.
     */
    public void handleActionVolInvGen(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionVolInvGen(request, response, coreCtx);
    }
        
    protected void _handleActionVolInvGen(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    public void handleActionOneKeyInvoice(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionOneKeyInvoice(request, response, coreCtx);
    }
        
    protected void _handleActionOneKeyInvoice(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    public void handleActionStepInvoice(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionStepInvoice(request, response, coreCtx);
    }
        
    protected void _handleActionStepInvoice(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    /**
     * The InvoiceScan pair follows the same forwarding rule, and the hook's result is visible only
     * through what it writes to the response or the context.
     */
    public void handleActionInvoiceScan(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionInvoiceScan(request, response, coreCtx);
    }
        
    protected void _handleActionInvoiceScan(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    /**
     * The DigEle and DigEleSpe handlers, both the Invoice and the Req variants, are four
     * independent pairs. Each has to be overridden separately for the related action to do
     * anything.
     */
    public void handleActionInvoiceDigEleSpe(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionInvoiceDigEleSpe(request, response, coreCtx);
    }
        
    protected void _handleActionInvoiceDigEleSpe(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    public void handleActionInvoiceDigEle(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionInvoiceDigEle(request, response, coreCtx);
    }
        
    protected void _handleActionInvoiceDigEle(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    public void handleActionReqDigEle(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionReqDigEle(request, response, coreCtx);
    }
        
    protected void _handleActionReqDigEle(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    public void handleActionReqDigEleSpe(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionReqDigEleSpe(request, response, coreCtx);
    }
        
    protected void _handleActionReqDigEleSpe(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    /**
     * The three import handlers and the two export handlers at the end keep the same form. Because
     * every hook declares throws Exception, an override may raise checked exceptions of any type,
     * and they pass unwrapped through these public methods.
     */
    public void handleActionImportReqInfo(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionImportReqInfo(request, response, coreCtx);
    }
        
    protected void _handleActionImportReqInfo(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    public void handleActionImportReqSpecInfo(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionImportReqSpecInfo(request, response, coreCtx);
    }
        
    protected void _handleActionImportReqSpecInfo(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    public void handleActionImportMulti(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionImportMulti(request, response, coreCtx);
    }
        
    protected void _handleActionImportMulti(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    public void handleActionExportReqInfo(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionExportReqInfo(request, response, coreCtx);
    }
        
    protected void _handleActionExportReqInfo(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
    public void handleActionExportReqSpecInfo(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {
        _handleActionExportReqSpecInfo(request, response, coreCtx);
    }
        
    /**
     * This is the last empty hook. Adding an action keeps the pattern only if both the public
     * handler and its matching underscore hook are added in this same forwarding form.
     */
    protected void _handleActionExportReqSpecInfo(RequestContext request, ResponseContext response,Context coreCtx)throws Exception {

    }
}
