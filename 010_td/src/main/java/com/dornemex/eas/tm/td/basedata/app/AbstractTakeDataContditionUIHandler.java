/*
 * Gives three line and filter actions, ClearLine, CustomFilter and DeleteLine, a public entry
 * point on an EditUIHandler base, each forwarding the request, response and context to a protected
 * hook.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.EditUIHandler;

/**
 * Generated web handler base of TakeDataContditionUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractTakeDataContditionUIHandler extends EditUIHandler
{
    /**
     * Arguments pass through as they are, and any Exception from the hook reaches the caller.
     */
    public void handleActionClearLine(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionClearLine(request, response, context);
    }

    /**
     * Empty by default, so a ClearLine request does nothing until a subclass overrides it.
     */
    protected void _handleActionClearLine(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionCustomFilter(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionCustomFilter(request, response, context);
    }

    /**
     * Empty by default; the CustomFilter action has no effect on the response without an override.
     */
    protected void _handleActionCustomFilter(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionDeleteLine(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionDeleteLine(request, response, context);
    }

    /**
     * Empty by default, so DeleteLine writes nothing to the response until a subclass overrides
     * it.
     */
    protected void _handleActionDeleteLine(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
