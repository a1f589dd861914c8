/*
 * A base handler for report-designer tax draft screens, built as pairs of methods. Each public
 * handleActionX method forwards its request, response and context unchanged to a protected
 * _handleActionX hook of the same suffix. Every hook here has an empty body, so on an instance
 * that does not override the hook, the matching entry point returns without writing anything to
 * the response. Subclasses add behavior by overriding the hooks and leave the public forwarding
 * methods alone. The class declares no fields, so it puts no call order of its own on the actions.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.fi.newrpt.app.designer.ReportDesignerUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 * Abstract so it is only used through a subclass that fills in the hooks it needs; all other
 * behavior comes from ReportDesignerUIHandler.
 */
public abstract class AbstractTaxDraftRptUIHandler extends ReportDesignerUIHandler
{
    public AbstractTaxDraftRptUIHandler()
    {
    }

    /**
     * Every public entry point below has this same shape: one forwarding call with the arguments
     * in the same order, so any exception a hook throws reaches the caller unchanged.
     */
    public void handleActionInsertDraft(RequestContext request, ResponseContext response, Context proxyContext)
        throws Exception
    {
        // The parameter called proxyContext here is handed on as the hook's context argument, so
        // overriding hooks see exactly what the caller passed.
        this._handleActionInsertDraft(request, response, proxyContext);
    }
	
    /**
     * Every protected hook in this class has this empty default, so a subclass overrides only the
     * actions it supports and the rest stay silent no-ops.
     */
    protected void _handleActionInsertDraft(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }
    public void handleActionSaveDraftBill(RequestContext request, ResponseContext response, Context proxyContext)
        throws Exception
    {
        this._handleActionSaveDraftBill(request, response, proxyContext);
    }
	
    protected void _handleActionSaveDraftBill(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }
    public void handleActionDelDraftBill(RequestContext request, ResponseContext response, Context proxyContext)
        throws Exception
    {
        this._handleActionDelDraftBill(request, response, proxyContext);
    }
	
    protected void _handleActionDelDraftBill(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }
    public void handleActionAccountTakeData(RequestContext request, ResponseContext response, Context proxyContext)
        throws Exception
    {
        this._handleActionAccountTakeData(request, response, proxyContext);
    }
	
    protected void _handleActionAccountTakeData(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }
    /**
     * Although the name points to building SQL, the hook returns void, so any result must be
     * written into the response by an override.
     */
    public void handleActionAccountGetSQL(RequestContext request, ResponseContext response, Context proxyContext)
        throws Exception
    {
        this._handleActionAccountGetSQL(request, response, proxyContext);
    }
	
    protected void _handleActionAccountGetSQL(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }
    public void handleActionEdit(RequestContext request, ResponseContext response, Context proxyContext)
        throws Exception
    {
        this._handleActionEdit(request, response, proxyContext);
    }
	
    protected void _handleActionEdit(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }
    public void handleActionSubmit(RequestContext request, ResponseContext response, Context proxyContext)
        throws Exception
    {
        this._handleActionSubmit(request, response, proxyContext);
    }
	
    protected void _handleActionSubmit(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }
    /**
     * The import and export pair below are separate hooks, so overriding one leaves the other as a
     * no-op.
     */
    public void handleActionImportG3(RequestContext request, ResponseContext response, Context proxyContext)
        throws Exception
    {
        this._handleActionImportG3(request, response, proxyContext);
    }
	
    protected void _handleActionImportG3(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }
    public void handleActionExportG3(RequestContext request, ResponseContext response, Context proxyContext)
        throws Exception
    {
        this._handleActionExportG3(request, response, proxyContext);
    }
	
    protected void _handleActionExportG3(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }
    public void handleActionTaxReturns(RequestContext request, ResponseContext response, Context proxyContext)
        throws Exception
    {
        this._handleActionTaxReturns(request, response, proxyContext);
    }
	
    protected void _handleActionTaxReturns(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }
    public void handleActionItemBatchFill(RequestContext request, ResponseContext response, Context proxyContext)
        throws Exception
    {
        this._handleActionItemBatchFill(request, response, proxyContext);
    }
	
    protected void _handleActionItemBatchFill(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }
    public void handleActionAddAccountFormula(RequestContext request, ResponseContext response, Context proxyContext)
        throws Exception
    {
        this._handleActionAddAccountFormula(request, response, proxyContext);
    }
	
    protected void _handleActionAddAccountFormula(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }
    public void handleActionModifyAccountFormula(RequestContext request, ResponseContext response, Context proxyContext)
        throws Exception
    {
        this._handleActionModifyAccountFormula(request, response, proxyContext);
    }
	
    protected void _handleActionModifyAccountFormula(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }
    public void handleActionTaxReportItemFormulaFill(RequestContext request, ResponseContext response, Context proxyContext)
        throws Exception
    {
        this._handleActionTaxReportItemFormulaFill(request, response, proxyContext);
    }
	
    protected void _handleActionTaxReportItemFormulaFill(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }
    public void handleActionTaxItemFormula(RequestContext request, ResponseContext response, Context proxyContext)
        throws Exception
    {
        this._handleActionTaxItemFormula(request, response, proxyContext);
    }
	
    protected void _handleActionTaxItemFormula(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }
    /**
     * This is the last pair, and it follows the same forward-to-hook pattern as all the pairs
     * above.
     */
    public void handleActionRelateCell(RequestContext request, ResponseContext response, Context proxyContext)
        throws Exception
    {
        this._handleActionRelateCell(request, response, proxyContext);
    }
	
    protected void _handleActionRelateCell(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }


}
