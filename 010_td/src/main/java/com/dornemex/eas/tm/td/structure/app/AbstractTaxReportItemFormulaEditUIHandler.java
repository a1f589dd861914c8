/*
 * Server entry points for three actions of the formula edit screen: change dimension, edit column
 * and edit row. Each handle method declares Exception and catches nothing, so an override's
 * failure goes back to the caller unchanged.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.EditUIHandler;

/**
 * Generated web handler base of TaxReportItemFormulaEditUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractTaxReportItemFormulaEditUIHandler extends EditUIHandler
{
    public void handleActionChangeDim(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionChangeDim(request, response, context);
    }

    /**
     * Empty by default, so the change-dimension request succeeds without effect until a subclass
     * fills it in. The column and row hooks below behave the same way.
     */
    protected void _handleActionChangeDim(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionColumnEdit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionColumnEdit(request, response, context);
    }

    protected void _handleActionColumnEdit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionRowEdit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionRowEdit(request, response, context);
    }

    protected void _handleActionRowEdit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
