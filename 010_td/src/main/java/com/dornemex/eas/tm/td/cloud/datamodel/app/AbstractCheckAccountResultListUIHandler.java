/*
 * Web-request base for the check-account result list screen, routing its audit, view-check-account
 * and view-report actions to overridable hooks.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.ListUIHandler;

/**
 * Generated web handler base of CheckAccountResultListUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractCheckAccountResultListUIHandler extends ListUIHandler
{
    /**
     * The public entry point keeps the same signature the list handler dispatches to, while the
     * protected hook holds the behaviour a subclass supplies.
     */
    public void handleActionAudit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAudit(request, response, context);
    }

    /**
     * With the empty body the action finishes without writing anything to the response; any
     * exception a subclass hook throws propagates out of the public method.
     */
    protected void _handleActionAudit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionViewCheckAcct(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionViewCheckAcct(request, response, context);
    }

    protected void _handleActionViewCheckAcct(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * Follows the same pass-through rule as the other two actions, so adding an action means
     * adding both a public method and its hook.
     */
    public void handleActionViewReport(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionViewReport(request, response, context);
    }

    protected void _handleActionViewReport(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
