/*
 * Gives the update-KPI action one overridable hook, reached through a public entry that passes the
 * request, response and context straight on.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 * Web handler base of the TempUpdateKPI screen: each public handle method forwards to its protected hook,
 * which does nothing until the subclass overrides it.
 */
public abstract class AbstractTempUpdateKPIUIHandler extends CoreUIHandler
{
    public void handleActionUpdateKPI(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionUpdateKPI(request, response, context);
    }

    /**
     * Does nothing here, so the update has no effect until a subclass overrides it; its exceptions
     * leave the entry unchanged, since nothing catches them.
     */
    protected void _handleActionUpdateKPI(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
