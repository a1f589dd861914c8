/*
 * Handles KPI-screen requests for analysis items. Initialization defers entirely to the parent
 * handler. The import, enable, disable, auto-calculate and assign actions, and the single-right
 * and single-left moves, all have empty bodies and return at once.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class AnalysisItemKPIUIHandler extends AbstractAnalysisItemKPIUIHandler
{
    /**
     * Only calls the parent, so removing this override would leave initialization unchanged.
     */
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
    }

    /**
     * None of the action handlers below call the parent, so the server side of each of these
     * actions ends here.
     */
    protected void _handleActionImport(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    protected void _handleActionEnable(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    protected void _handleActionDisable(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    protected void _handleActionAutoCalculate(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    protected void _handleActionAssign(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    protected void _handleactionSingleRight(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    protected void _handleactionSingleLeft(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
