/*
 * Gives each web action of the list screen a fixed public entry point on top of TreeListUIHandler
 * and a protected hook behind it. The request, response and context objects reach the hook
 * unchanged. No exception is caught, so whatever a hook throws leaves the entry point as it is. To
 * change an action, a subclass overrides its hook and leaves the public methods alone.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.TreeListUIHandler;

/**
 * Generated web handler base of TaxOtherReportListUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractTaxOtherReportListUIHandler extends TreeListUIHandler
{
    public void handleActionAudit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAudit(request, response, context);
    }

    /**
     * With no override, an audit request returns without this class writing anything to the
     * response.
     */
    protected void _handleActionAudit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionBatchCalc(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionBatchCalc(request, response, context);
    }

    /**
     * Batch calculation has no default work; without an override the request is a no-op here.
     */
    protected void _handleActionBatchCalc(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionBatchSave(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionBatchSave(request, response, context);
    }

    /**
     * Batch save likewise does nothing until a subclass fills in this hook.
     */
    protected void _handleActionBatchSave(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionEditHead(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionEditHead(request, response, context);
    }

    protected void _handleActionEditHead(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionExportReport(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionExportReport(request, response, context);
    }

    protected void _handleActionExportReport(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionGenVoucher(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionGenVoucher(request, response, context);
    }

    /**
     * Voucher generation from the list screen is left wholly to a subclass override.
     */
    protected void _handleActionGenVoucher(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionImportReport(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionImportReport(request, response, context);
    }

    protected void _handleActionImportReport(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * An override must use the name _handleActionSumbit exactly as written; a method with any
     * other name is a new method that this entry point never calls.
     */
    public void handleActionSumbit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionSumbit(request, response, context);
    }

    protected void _handleActionSumbit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * Throws whatever the hook throws; nothing is caught or wrapped here.
     */
    public void handleActionUnAudit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionUnAudit(request, response, context);
    }

    protected void _handleActionUnAudit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
