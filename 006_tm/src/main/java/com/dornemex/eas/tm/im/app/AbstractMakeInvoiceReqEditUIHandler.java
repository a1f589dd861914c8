/*
 * Gives an edit UI handler one public entry point per bill action, covering audit, unaudit,
 * delete, the invoice and request variants, printing, quantity computation, refresh and scanning.
 * Each public handleActionX method takes the request context, the response context and the server
 * Context and passes all three unchanged to a protected _handleActionX hook with the same suffix.
 * Every hook here has an empty body, so an action does nothing until a subclass overrides its
 * hook. The public methods keep no state and add no checks, so any exception a hook throws goes
 * straight back to the caller.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreBillEditUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 * Declared abstract even though it has no abstract methods, so it can only be used through a
 * subclass; any hook the subclass does not override keeps the empty default defined here.
 */
public abstract class AbstractMakeInvoiceReqEditUIHandler extends CoreBillEditUIHandler {
	/**
	 * The body is empty, so all setup comes from the CoreBillEditUIHandler constructor that Java
	 * calls implicitly.
	 */
	public AbstractMakeInvoiceReqEditUIHandler()
	{
				
	}
	
	
	
	/**
	 * Adds no logic of its own; put audit behaviour in _handleActionAudit rather than here, so
	 * this action keeps the same public-to-hook shape as every other action in the class.
	 */
	public void handleActionAudit(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
		// The call goes through this, so it dispatches dynamically and reaches a subclass override
		// even when the caller holds a base-type reference.
		this._handleActionAudit(prequestcontext, presponsecontext, pcontext);
	}
    /**
     * The default does nothing and returns normally, so an audit that reaches a subclass without
     * an override completes without touching the response context.
     */
    protected void _handleActionAudit(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
	}
	/**
	 * Unaudit has its own hook, separate from the audit hook, so overriding one leaves the other
	 * empty.
	 */
	public void handleActionUnAudit(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
		this._handleActionUnAudit(prequestcontext, presponsecontext, pcontext);
	}
    protected void _handleActionUnAudit(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
	}
    /**
     * Delete follows the same shape; nothing here checks the bill state first, so any guard must
     * live in the overriding hook.
     */
    public void handleActionDelete(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
		this._handleActionDelete(prequestcontext, presponsecontext, pcontext);
	}
    protected void _handleActionDelete(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
	}
    /**
     * The Vat, Gen and Electric actions exist in an Invoice form and a Req form, and each form has
     * its own hook; overriding only the Invoice form leaves the matching Req action doing nothing.
     */
    public void handleActionInvoiceVat(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
		this._handleActionInvoiceVat(prequestcontext, presponsecontext, pcontext);
	}
    protected void _handleActionInvoiceVat(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
	}
    /**
     * The request and response contexts reach the hook as the same objects, so anything the hook
     * writes into presponsecontext is what the caller sees afterwards.
     */
    public void handleActionInvoiceGen(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
		this._handleActionInvoiceGen(prequestcontext, presponsecontext, pcontext);
	}
    protected void _handleActionInvoiceGen(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
	}
    public void handleActionInvoiceElectric(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
		this._handleActionInvoiceElectric(prequestcontext, presponsecontext, pcontext);
	}
    protected void _handleActionInvoiceElectric(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
	}
    /**
     * This is the Req counterpart of handleActionInvoiceVat, and it calls a different hook.
     */
    public void handleActionReqVat(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
		this._handleActionReqVat(prequestcontext, presponsecontext, pcontext);
	}
    protected void _handleActionReqVat(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
	}
    public void handleActionReqGen(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
		this._handleActionReqGen(prequestcontext, presponsecontext, pcontext);
	}
    protected void _handleActionReqGen(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
	}
    public void handleActionReqElectric(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
		this._handleActionReqElectric(prequestcontext, presponsecontext, pcontext);
	}
    protected void _handleActionReqElectric(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
	}
    /**
     * The three print actions (invoice, list and reprint) each forward to their own hook, so they
     * share no code here.
     */
    public void handleActionPrintInvoice(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
		this._handleActionPrintInvoice(prequestcontext, presponsecontext, pcontext);
	}
    protected void _handleActionPrintInvoice(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
	}
    public void handleActionPrintList(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
		this._handleActionPrintList(prequestcontext, presponsecontext, pcontext);
	}
    protected void _handleActionPrintList(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
	}
    public void handleActionRePrint(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
		this._handleActionRePrint(prequestcontext, presponsecontext, pcontext);
	}
    protected void _handleActionRePrint(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
	}
    /**
     * The EleSpe actions again come as Invoice and Req pairs, each with its own hook.
     */
    public void handleActionInvoiceEleSpe(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
		this._handleActionInvoiceEleSpe(prequestcontext, presponsecontext, pcontext);
	}
    protected void _handleActionInvoiceEleSpe(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
	}
    public void handleActionReqEleSpe(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
		this._handleActionReqEleSpe(prequestcontext, presponsecontext, pcontext);
	}
    protected void _handleActionReqEleSpe(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
	}
    /**
     * Forwards without changes; whatever batch behaviour the name suggests must come entirely from
     * an override of _handleActionVolInvGen.
     */
    public void handleActionVolInvGen(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
		this._handleActionVolInvGen(prequestcontext, presponsecontext, pcontext);
	}
    protected void _handleActionVolInvGen(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
	}
    public void handleActionOneKeyInvoice(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
		this._handleActionOneKeyInvoice(prequestcontext, presponsecontext, pcontext);
	}
    protected void _handleActionOneKeyInvoice(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
	}
    public void handleActionStepInvoice(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
		this._handleActionStepInvoice(prequestcontext, presponsecontext, pcontext);
	}
    protected void _handleActionStepInvoice(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
	}
    /**
     * Quantity computation goes through the same forwarding path as the bill actions; the base
     * class computes nothing.
     */
    public void handleActionComputeQty(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
		this._handleActionComputeQty(prequestcontext, presponsecontext, pcontext);
	}
    protected void _handleActionComputeQty(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
	}
    /**
     * Refresh has an empty default hook as well, so it does not reload anything unless a subclass
     * provides the code.
     */
    public void handleActionRefresh(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
		this._handleActionRefresh(prequestcontext, presponsecontext, pcontext);
	}
    protected void _handleActionRefresh(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
	}
    public void handleActionInvoiceScan(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
		this._handleActionInvoiceScan(prequestcontext, presponsecontext, pcontext);
	}
    protected void _handleActionInvoiceScan(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
	}
    /**
     * The DigEle and DigEleSpe actions add four more entry points, two Invoice and two Req, each
     * paired with its own empty hook.
     */
    public void handleActionInvoiceDigEleSpe(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
		this._handleActionInvoiceDigEleSpe(prequestcontext, presponsecontext, pcontext);
	}
    protected void _handleActionInvoiceDigEleSpe(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
	}
    public void handleActionInvoiceDigEle(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
		this._handleActionInvoiceDigEle(prequestcontext, presponsecontext, pcontext);
	}
    protected void _handleActionInvoiceDigEle(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
	}
    public void handleActionReqDigEle(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
		this._handleActionReqDigEle(prequestcontext, presponsecontext, pcontext);
	}
    protected void _handleActionReqDigEle(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
	}
    /**
     * This is the last action pair; a new action added to the class should follow the same public
     * method plus protected hook pattern.
     */
    public void handleActionReqDigEleSpe(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
		this._handleActionReqDigEleSpe(prequestcontext, presponsecontext, pcontext);
	}
    /**
     * An empty default like the others; a subclass that supports this action must override this
     * hook.
     */
    protected void _handleActionReqDigEleSpe(RequestContext prequestcontext, ResponseContext presponsecontext, Context pcontext)
		throws Exception
	{
	}
    
}
