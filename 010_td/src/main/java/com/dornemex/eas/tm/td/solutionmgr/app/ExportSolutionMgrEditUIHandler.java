/*
 * Concrete edit-screen handler that leaves initialization to its base class and overrides all four
 * action hooks with empty bodies. As a result, none of these actions does any work in this handler
 * beyond what the framework itself performs.
 */
package com.dornemex.eas.tm.td.solutionmgr.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class ExportSolutionMgrEditUIHandler extends AbstractExportSolutionMgrEditUIHandler
{
    public ExportSolutionMgrEditUIHandler()
    {
        super();
    }
    /**
     * Delegates unchanged, so initialization matches the framework's default edit handler.
     */
    protected void _handleInit(RequestContext request, ResponseContext response,Context context) throws Exception
    {
        super._handleInit(request, response,context);
    }

    /**
     * Empty override: invoking this action returns without touching the response.
     */
    protected void _handleActionAddSubTable(RequestContext request, ResponseContext response,Context context) throws Exception
    {
    }
    protected void _handleActionDeleteSubTable(RequestContext request, ResponseContext response,Context context) throws Exception
    {
    }

    /**
     * The condition actions are likewise empty overrides.
     */
    protected void _handleActionAddExCondition(RequestContext request, ResponseContext response,Context context) throws Exception
    {
    }
    protected void _handleActionDelExCondition(RequestContext request, ResponseContext response,Context context) throws Exception
    {
    }

}
