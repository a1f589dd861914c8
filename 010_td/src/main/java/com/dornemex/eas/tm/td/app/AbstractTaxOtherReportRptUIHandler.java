/*
 * Gives the report screen's draft-bill and account-formula actions each a public entry point on
 * top of CoreUIHandler and a protected hook that a subclass overrides to do the work. Arguments
 * reach the hook untouched. Exceptions pass out of the entry point unchanged, because none is
 * caught.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.CoreUIHandler;

/**
 * Generated web handler base of TaxOtherReportRptUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractTaxOtherReportRptUIHandler extends CoreUIHandler
{
    public void handleActionAddAccountFormula(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAddAccountFormula(request, response, context);
    }

    /**
     * Without an override, adding an account formula does nothing in this class.
     */
    protected void _handleActionAddAccountFormula(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionDelDraftBill(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionDelDraftBill(request, response, context);
    }

    /**
     * Draft deletion leaves the response untouched unless a subclass overrides this hook.
     */
    protected void _handleActionDelDraftBill(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionInsertDraft(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionInsertDraft(request, response, context);
    }

    protected void _handleActionInsertDraft(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionSaveDraftBill(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionSaveDraftBill(request, response, context);
    }

    /**
     * Saving a draft bill likewise has no default work.
     */
    protected void _handleActionSaveDraftBill(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
