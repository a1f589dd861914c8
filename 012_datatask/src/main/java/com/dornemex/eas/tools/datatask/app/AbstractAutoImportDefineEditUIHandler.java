/*
 * Gives the auto-import edit screen's batch request handler four actions, schedule, enable,
 * disable and execute, each as a public entry point that forwards the request, response and
 * context to a protected hook.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.EditUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractAutoImportDefineEditUIHandler extends EditUIHandler
{
    /**
     * The public entry stays fixed, and subclasses change behaviour only through the underscore
     * method.
     */
    public void handleActionSchedule(RequestContext request, ResponseContext response, Context ctx) throws Exception{
        _handleActionSchedule(request, response, ctx);
    }
    /**
     * Empty by default, so the action does nothing unless a subclass overrides this hook, and the
     * same holds for the three hooks below.
     */
    protected void _handleActionSchedule(RequestContext request, ResponseContext response, Context ctx) throws Exception{
    }

    public void handleActionEnable(RequestContext request, ResponseContext response, Context ctx) throws Exception{
        _handleActionEnable(request, response, ctx);
    }
    protected void _handleActionEnable(RequestContext request, ResponseContext response, Context ctx) throws Exception{
    }

    public void handleActionDisable(RequestContext request, ResponseContext response, Context ctx) throws Exception{
        _handleActionDisable(request, response, ctx);
    }
    protected void _handleActionDisable(RequestContext request, ResponseContext response, Context ctx) throws Exception{
    }

    public void handleActionExecute(RequestContext request, ResponseContext response, Context ctx) throws Exception{
        _handleActionExecute(request, response, ctx);
    }
    protected void _handleActionExecute(RequestContext request, ResponseContext response, Context ctx) throws Exception{
    }

}
