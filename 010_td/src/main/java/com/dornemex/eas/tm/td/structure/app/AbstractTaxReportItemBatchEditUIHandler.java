/*
 * Server entry points for the column-table and row-table delete-row actions. Each handle method
 * declares Exception and catches nothing, so anything an override throws goes straight back to the
 * caller.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.EditUIHandler;

/**
 * Generated web handler base of TaxReportItemBatchEditUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractTaxReportItemBatchEditUIHandler extends EditUIHandler
{
    public void handleActionColumnTableDelRow(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionColumnTableDelRow(request, response, context);
    }

    /**
     * Left empty, so the column-table action completes with no effect unless a subclass overrides
     * it.
     */
    protected void _handleActionColumnTableDelRow(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionRowTableDelRow(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionRowTableDelRow(request, response, context);
    }

    protected void _handleActionRowTableDelRow(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
