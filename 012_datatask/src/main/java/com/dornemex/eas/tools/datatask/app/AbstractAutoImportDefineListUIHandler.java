/*
 * Gives a list screen three actions, run, monitor and schedule, each with a public entry point and
 * a protected hook. Each entry point only forwards the request, response and context to its
 * matching underscore method. Those methods are empty here, so an action does nothing until a
 * subclass overrides its hook.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractAutoImportDefineListUIHandler extends com.dornemex.eas.framework.app.ListUIHandler
{
    public void handleActionRun(RequestContext request, ResponseContext response, Context ctx) throws Exception
    {
        _handleActionRun(request, response, ctx);
    }

    /**
     * Empty by default, so a run request completes without effect or error unless a subclass fills
     * this in.
     */
    protected void _handleActionRun(RequestContext request, ResponseContext response, Context ctx) throws Exception
    {
    }

    public void handleActionForMonitor(RequestContext request, ResponseContext response, Context ctx) throws Exception
    {
        _handleActionForMonitor(request, response, ctx);
    }

    protected void _handleActionForMonitor(RequestContext request, ResponseContext response, Context ctx) throws Exception
    {
    }

    public void handleActionSchedule(RequestContext request, ResponseContext response, Context ctx) throws Exception
    {
        _handleActionSchedule(request, response, ctx);
    }

    protected void _handleActionSchedule(RequestContext request, ResponseContext response, Context ctx) throws Exception
    {
    }

}
