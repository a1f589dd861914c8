/*
 * Each public handler receives the request, response and context and calls its hook with exactly
 * those three objects. Nothing here catches exceptions, so any failure from a hook reaches the
 * caller of the handler unchanged.
 */
package com.dornemex.eas.tm.td.solutionmgr.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.CoreUIHandler;

/**
 * Generated web handler base of ExportSolutionToolsUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractExportSolutionToolsUIHandler extends CoreUIHandler
{
    public void handleActionExpSolutionData(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionExpSolutionData(request, response, context);
    }

    /**
     * Empty here, so without an override the export action changes nothing in the response.
     */
    protected void _handleActionExpSolutionData(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionOpenFile(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionOpenFile(request, response, context);
    }

    /**
     * Also empty; the open-file action does nothing unless a subclass supplies it.
     */
    protected void _handleActionOpenFile(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
