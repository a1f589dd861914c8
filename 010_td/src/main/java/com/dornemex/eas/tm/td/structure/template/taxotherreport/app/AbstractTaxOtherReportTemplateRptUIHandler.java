/*
 * Abstract designer handler for other-report templates, built on the tax base template designer
 * handler. It adds three actions: edit, add account formula and insert draft bill. Each has a
 * public method that forwards its arguments unchanged to a protected underscore-prefixed hook.
 * Subclasses change an action's behaviour by overriding the hook, not the public entry.
 */
package com.dornemex.eas.tm.td.structure.template.taxotherreport.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.tm.td.structure.app.TaxBaseTemplateDesignerUIHandler;

public abstract class AbstractTaxOtherReportTemplateRptUIHandler extends TaxBaseTemplateDesignerUIHandler
{
    public AbstractTaxOtherReportTemplateRptUIHandler()
    {
        super();
    }
    public void handleActionEdit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionEdit(request,response,context);
    }
    /**
     * Empty hook, so the edit action is a no-op here until a subclass overrides it.
     */
    protected void _handleActionEdit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    public void handleActionAddAccountFormula(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAddAccountFormula(request,response,context);
    }
    /**
     * Empty by default; the add-account-formula action has no effect unless a subclass overrides
     * this.
     */
    protected void _handleActionAddAccountFormula(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    public void handleActionInsertDraftBill(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionInsertDraftBill(request,response,context);
    }
    /**
     * Also empty; inserting a draft bill does nothing unless this hook is overridden.
     */
    protected void _handleActionInsertDraftBill(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
