/*
 * Server-side entry points for a screen's clear-all, select-all, execute and translate actions,
 * each a public method paired with an overridable protected hook. The public methods add nothing,
 * so arguments and exceptions pass straight through, and the pairs share no state, so the actions
 * can be called in any order or repeatedly.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 * Each public handleAction... forwards to its protected hook, which does nothing here.
 */
public abstract class AbstractDioMainUIHandler extends CoreUIHandler
{
    public void handleActionClearAll(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionClearAll(request, response, context);
    }
    protected void _handleActionClearAll(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    public void handleActionSelectAll(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionSelectAll(request, response, context);
    }
    protected void _handleActionSelectAll(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    public void handleActionExecute(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        // Execute has no default work: without an override, the call returns and leaves the
        // response untouched.
        _handleActionExecute(request, response, context);
    }
    protected void _handleActionExecute(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    public void handleActionTranslate(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        // Translate likewise does nothing until a subclass overrides _handleActionTranslate.
        _handleActionTranslate(request, response, context);
    }
    protected void _handleActionTranslate(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
