/*
 * Adds left and right formula actions on top of CheckBaseEditUIHandler. Each public method
 * forwards its request, response and context to an empty protected hook for a subclass to
 * override.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractCheckIndexEditUIHandler extends CheckBaseEditUIHandler{

    protected void _handleActionLFormula(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionLFormula(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionLFormula(request, response, context);
    }

    /**
     * Spelled with lower-case "action", unlike the LFormula pair. An override must use this exact
     * name or it will not replace this hook.
     */
    protected void _handleactionRFormula(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleactionRFormula(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleactionRFormula(request, response, context);
    }

}
