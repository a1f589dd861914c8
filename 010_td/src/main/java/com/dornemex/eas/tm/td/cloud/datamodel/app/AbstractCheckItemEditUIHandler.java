/*
 * Adds left-formula, right-formula and filter actions on top of CheckBaseEditUIHandler. Each
 * public method forwards its three arguments unchanged to an underscore-prefixed protected hook
 * with an empty body. A subclass supplies the behaviour by overriding the hooks.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractCheckItemEditUIHandler extends CheckBaseEditUIHandler{

    protected void _handleActionLFormula(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionLFormula(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionLFormula(request, response, context);
    }

    /**
     * Here "Action" is capitalised, unlike the right-formula pair in
     * AbstractCheckIndexEditUIHandler. Code overriding one class's hook name will not match the
     * other's.
     */
    protected void _handleActionRFormula(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionRFormula(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionRFormula(request, response, context);
    }

    protected void _handleActionSetFilter(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionSetFilter(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionSetFilter(request, response, context);
    }

}
