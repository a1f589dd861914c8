/*
 * Web request handler base for a formula editing dialog, built on EditUIHandler. Each public
 * handleActionXxx passes its request, response and context unchanged to a protected
 * _handleActionXxx hook that is empty here, so checking, confirming, reviewing and area selection
 * do nothing until a subclass overrides the matching hook.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.EditUIHandler;

/**
 * Generated web handler base of AccountFormulaUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractAccountFormulaUIHandler extends EditUIHandler
{
    /**
     * Exceptions from the hook propagate unchanged, here and in the handlers below.
     */
    public void handleActionCheckContent(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionCheckContent(request, response, context);
    }

    protected void _handleActionCheckContent(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * Check-return has its own hook, separate from check-content.
     */
    public void handleActionCheckReturn(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionCheckReturn(request, response, context);
    }

    protected void _handleActionCheckReturn(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * The confirm hook is independent of the edit actions inherited from EditUIHandler.
     */
    public void handleActionOk(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionOk(request, response, context);
    }

    protected void _handleActionOk(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionReview(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionReview(request, response, context);
    }

    protected void _handleActionReview(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * The select-area request forwards to its own empty hook.
     */
    public void handleActionSelectArea(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionSelectArea(request, response, context);
    }

    protected void _handleActionSelectArea(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
