/*
 * Declares a fixed set of list-screen actions, each as a public handleX entry that passes the
 * request, response and context unchanged to a protected _handleX hook. Every hook here has an
 * empty body, so calling any entry does nothing until a subclass overrides the matching hook. The
 * entries hold no state and need no call order. Any exception a hook throws propagates out of its
 * entry, since both declare throws Exception.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.TreeDetailListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractTaxDraftListUIHandler extends TreeDetailListUIHandler
{
    public AbstractTaxDraftListUIHandler() {
    	
	}
    
     /**
      * Holds no logic of its own, so overriding _handleactionCopy is what changes the behavior of
      * this entry.
      */
     public void handleactionCopy (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleactionCopy(request,response,context);
	}
	/**
	 * Spelled with a lower-case action, as are the Audit and UnAudit hooks, so an override named
	 * _handleActionCopy would be a separate method that this entry never calls.
	 */
	protected void _handleactionCopy(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    
     public void handleactionAudit (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleactionAudit(request,response,context);
	}
	/**
	 * Empty by default, so an actionAudit request returns normally and leaves the response as it
	 * came in.
	 */
	protected void _handleactionAudit(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    
     public void handleactionUnAudit (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleactionUnAudit(request,response,context);
	}
	/**
	 * An override must match the lower-case spelling _handleactionUnAudit exactly, or this empty
	 * body still runs.
	 */
	protected void _handleactionUnAudit(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    
     public void handleActionGenVoucher (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleActionGenVoucher(request,response,context);
	}
	/**
	 * The default does nothing, so the GenVoucher entry completes without touching the request,
	 * response or context.
	 */
	protected void _handleActionGenVoucher(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    
     public void handleActionDelVoucher (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleActionDelVoucher(request,response,context);
	}
	/**
	 * Empty hook, so the DelVoucher entry is a no-op until a subclass supplies a body here.
	 */
	protected void _handleActionDelVoucher(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    
     public void handleActionTraceDown (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleActionTraceDown(request,response,context);
	}
	/**
	 * Called only from handleActionTraceDown in this class, and the empty default makes that entry
	 * return at once.
	 */
	protected void _handleActionTraceDown(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    
     public void handleActionCreateTo (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleActionCreateTo(request,response,context);
	}
	/**
	 * An override receives exactly the objects that were passed to handleActionCreateTo.
	 */
	protected void _handleActionCreateTo(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    
     public void handleActionEditHead (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleActionEditHead(request,response,context);
	}
	/**
	 * With this empty body, handleActionEditHead neither writes to the response nor throws.
	 */
	protected void _handleActionEditHead(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    
     public void handleActionBatchCalc (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleActionBatchCalc(request,response,context);
	}
	/**
	 * Empty BatchCalc hook, and whatever an override throws from it reaches the caller of
	 * handleActionBatchCalc unchanged.
	 */
	protected void _handleActionBatchCalc(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    
     public void handleActionBatchSave (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleActionBatchSave(request,response,context);
	}
	/**
	 * Empty default for BatchSave, and the entry adds no checks, so any validation must live in
	 * the override.
	 */
	protected void _handleActionBatchSave(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    
     public void handleActionBatchTakeData (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleActionBatchTakeData(request,response,context);
	}
	/**
	 * Empty default for BatchTakeData, and the entry does no null checks, so an override receives
	 * null arguments as they are.
	 */
	protected void _handleActionBatchTakeData(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    
     public void handleActionSubmit (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleActionSubmit(request,response,context);
	}
	/**
	 * The Submit hook does nothing by default, which leaves handleActionSubmit a no-op.
	 */
	protected void _handleActionSubmit(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    
     public void handleActionViewDoProccess (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleActionViewDoProccess(request,response,context);
	}
	/**
	 * An override must repeat the name _handleActionViewDoProccess exactly to replace this empty
	 * body.
	 */
	protected void _handleActionViewDoProccess(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    
     public void handleActionMultiapprove (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleActionMultiapprove(request,response,context);
	}
	/**
	 * An override must keep the lower-case approve in _handleActionMultiapprove, or this empty
	 * body still runs.
	 */
	protected void _handleActionMultiapprove(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    
     public void handleActionWorkFlowG (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleActionWorkFlowG(request,response,context);
	}
	/**
	 * Empty WorkFlowG hook, reached only through handleActionWorkFlowG in this class.
	 */
	protected void _handleActionWorkFlowG(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    
     public void handleActionWorkflowList (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleActionWorkflowList(request,response,context);
	}
	/**
	 * The WorkflowList hook spells flow in lower case, unlike WorkFlowG above, so the two need
	 * overrides with those exact names.
	 */
	protected void _handleActionWorkflowList(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    
     public void handleActionNextPerson (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleActionNextPerson(request,response,context);
	}
	/**
	 * NextPerson hook with no default behavior, so the entry returns as soon as this body does.
	 */
	protected void _handleActionNextPerson(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    
     public void handleActionAuditResult (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleActionAuditResult(request,response,context);
	}
	/**
	 * Empty AuditResult hook, so the entry leaves the response untouched by default.
	 */
	protected void _handleActionAuditResult(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    
     public void handleActionSendingMessage (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleActionSendingMessage(request,response,context);
	}
	/**
	 * Empty SendingMessage hook, so by default the entry sends and records nothing.
	 */
	protected void _handleActionSendingMessage(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    
     public void handleActionExportReport (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleActionExportReport(request,response,context);
	}
	/**
	 * Empty ExportReport hook, so the entry produces no output unless it is overridden.
	 */
	protected void _handleActionExportReport(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    
     public void handleActionBatchCopy (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleActionBatchCopy(request,response,context);
	}
	/**
	 * BatchCopy hook, separate from _handleactionCopy, so overriding one leaves the other empty.
	 */
	protected void _handleActionBatchCopy(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    
     public void handleActionImportReport (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleActionImportReport(request,response,context);
	}
	/**
	 * Empty ImportReport hook by default, and its arguments arrive exactly as the entry received
	 * them.
	 */
	protected void _handleActionImportReport(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    
     public void handleActionConfirmDeclare (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleActionConfirmDeclare(request,response,context);
	}
	/**
	 * ConfirmDeclare hook, paired by name with CancelConfirmDeclare below, and each has its own
	 * empty default.
	 */
	protected void _handleActionConfirmDeclare(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    
     public void handleActionCheckResult (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleActionCheckResult(request,response,context);
	}
	/**
	 * CheckResult hook that does nothing until it is overridden.
	 */
	protected void _handleActionCheckResult(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    
     public void handleActionCancelConfirmDeclare (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleActionCancelConfirmDeclare(request,response,context);
	}
	/**
	 * CancelConfirmDeclare hook, so overriding ConfirmDeclare alone still leaves this entry a
	 * no-op.
	 */
	protected void _handleActionCancelConfirmDeclare(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    
     public void handleActionDirectDeclare (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleActionDirectDeclare(request,response,context);
	}
	/**
	 * Empty DirectDeclare hook by default, so handleActionDirectDeclare returns without effect.
	 */
	protected void _handleActionDirectDeclare(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    
     public void handleActionSyncTeState (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleActionSyncTeState(request,response,context);
	}
	/**
	 * SyncTeState hook, and the entry returns once this empty body finishes.
	 */
	protected void _handleActionSyncTeState(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    
     public void handleActionModifyStatus (RequestContext request, ResponseContext response, Context context) throws Exception 
	{		
     	_handleActionModifyStatus(request,response,context);
	}
	/**
	 * ModifyStatus hook, the last of the set, with the same empty default as every other hook
	 * here.
	 */
	protected void _handleActionModifyStatus(RequestContext request,ResponseContext response, Context context) throws Exception 
	{
	
	}
    

}
