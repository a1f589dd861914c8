/*
 * Gives the org-selection web action a fixed entry point: the public method forwards request,
 * response and context unchanged to a protected hook, so a subclass changes the behavior by
 * overriding only that hook.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.CoreUIHandler;

/**
 * Generated web handler base of GroupImportOrgUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractGroupImportOrgUIHandler extends CoreUIHandler
{
    public void handleActionOrgSelected(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionOrgSelected(request, response, context);
    }

    /**
     * The body is empty, so unless a subclass overrides it the action returns without reading the
     * request or writing the response.
     */
    protected void _handleActionOrgSelected(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
