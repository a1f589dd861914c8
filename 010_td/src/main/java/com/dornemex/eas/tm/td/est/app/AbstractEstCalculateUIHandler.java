/*
 * Gives the calculate screen one web action, Calculate, and the request, response and server
 * context reach a subclass only through the protected hook that a concrete handler replaces.
 */
package com.dornemex.eas.tm.td.est.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.CoreUIHandler;

/**
 * Generated web handler base of EstCalculateUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractEstCalculateUIHandler extends CoreUIHandler
{
    public void handleActionCalculate(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionCalculate(request, response, context);
    }

    /**
     * The body is empty, so a handler that does not override this hook accepts the action and
     * writes nothing to the response.
     */
    protected void _handleActionCalculate(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
