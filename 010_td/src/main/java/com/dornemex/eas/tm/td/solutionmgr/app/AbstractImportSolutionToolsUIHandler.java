/*
 * Each public handler receives the request, response and context and calls its hook with exactly
 * those objects. No exception is caught here, so a failure from a hook propagates to the handler's
 * caller as it is.
 */
package com.dornemex.eas.tm.td.solutionmgr.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.CoreUIHandler;

/**
 * Generated web handler base of ImportSolutionToolsUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractImportSolutionToolsUIHandler extends CoreUIHandler
{
    public void handleActionImpSolutionData(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionImpSolutionData(request, response, context);
    }

    /**
     * Empty here, so without an override the import action changes nothing in the response.
     */
    protected void _handleActionImpSolutionData(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionOpenFile(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionOpenFile(request, response, context);
    }

    /**
     * Also empty; opening a file does nothing unless a subclass supplies it.
     */
    protected void _handleActionOpenFile(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
