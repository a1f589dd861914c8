/*
 * Report template designer handler base exposing nine action entry points. Each passes its
 * request, response and context unchanged to a matching protected hook whose body is empty.
 * Subclasses override only the hooks they need, and an action whose hook stays empty returns
 * without touching the response. Exceptions from a hook leave the public method unwrapped.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractTaxReportTemplateRptUIHandler extends TaxBaseTemplateDesignerUIHandler
{
    public void handleActionTaxReportItemFormulaFill(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        // Pure forwarding: checks and work belong in the hook, since this method adds nothing
        // around the call.
        _handleActionTaxReportItemFormulaFill(request, response, context) ;
    }

    protected void _handleActionTaxReportItemFormulaFill(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionInsertDraftBill(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionInsertDraftBill(request, response, context) ;
    }

    /**
     * Empty by default, so this action does nothing until a subclass overrides it.
     */
    protected void _handleActionInsertDraftBill(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionInsertAccountSheet(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionInsertAccountSheet(request, response, context) ;
    }

    protected void _handleActionInsertAccountSheet(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionAddAccountFormula(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAddAccountFormula(request, response, context) ;
    }

    /**
     * Same empty default; the request is not read here.
     */
    protected void _handleActionAddAccountFormula(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * This class declares no fields, so each action depends only on its three arguments and on
     * inherited state.
     */
    public void handleActionEdit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionEdit(request, response, context) ;
    }

    protected void _handleActionEdit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionTaxItemFormula(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionTaxItemFormula(request, response, context) ;
    }

    protected void _handleActionTaxItemFormula(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionReportItemBatchAdd(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionReportItemBatchAdd(request, response, context) ;
    }

    /**
     * Empty by default; any work for this action lives in an overriding subclass.
     */
    protected void _handleActionReportItemBatchAdd(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionItemFormulaAnalysis(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionItemFormulaAnalysis(request, response, context) ;
    }

    protected void _handleActionItemFormulaAnalysis(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * Separate from handleActionTaxReportItemFormulaFill and handleActionTaxItemFormula. Each
     * action has its own hook, so overriding one leaves the others empty.
     */
    public void handleActionTaxItemFormulaLayoutFill(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionTaxItemFormulaLayoutFill(request, response, context) ;
    }

    /**
     * Empty by default, like every other hook in this class.
     */
    protected void _handleActionTaxItemFormulaLayoutFill(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

}
