/*
 * UI handler based on CommRptBaseConditionUIHandler that adds OK and exit-current actions. Each
 * public handleAction method calls a protected hook whose default body is empty, so an action does
 * nothing until a subclass overrides that hook.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.report.app.CommRptBaseConditionUIHandler;

public abstract class AbstractSelectCombinRuleSchemeUIHandler extends CommRptBaseConditionUIHandler
{
    public void handleActionOK(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionOK(request, response, context);
    }

    /**
     * The empty default means a click on OK has no effect unless this is overridden.
     */
    protected void _handleActionOK(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionExitCurrent(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionExitCurrent(request, response, context);
    }

    protected void _handleActionExitCurrent(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

}
