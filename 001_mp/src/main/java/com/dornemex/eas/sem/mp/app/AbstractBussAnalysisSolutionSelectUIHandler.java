/*
 * Routes four actions of a solution-select screen to protected hooks. Each public handle method
 * passes request, response and context unchanged to its matching underscore method, and each of
 * those is empty by default. A subclass therefore changes behaviour by overriding only the hooks
 * it needs.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractBussAnalysisSolutionSelectUIHandler extends CoreUIHandler
{
    public void handleSubAction(RequestContext request, ResponseContext response, Context context)
            throws Exception
    {
        _handleSubAction(request, response, context);
    }

    /**
     * Empty by default, so an action without an override finishes without writing anything to the
     * response.
     */
    protected void _handleSubAction(RequestContext request, ResponseContext response, Context context)
            throws Exception
    {
    }

    public void handleCancelAction(RequestContext request, ResponseContext response, Context context)
            throws Exception
    {
        _handleCancelAction(request, response, context);
    }

    protected void _handleCancelAction(RequestContext request, ResponseContext response, Context context)
            throws Exception
    {
    }

    public void handleSelAllAction(RequestContext request, ResponseContext response, Context context)
            throws Exception
    {
        _handleSelAllAction(request, response, context);
    }

    protected void _handleSelAllAction(RequestContext request, ResponseContext response, Context context)
            throws Exception
    {
    }

    /**
     * Nothing is caught here, so any exception from the hook propagates straight to the caller.
     */
    public void handleCelAllAction(RequestContext request, ResponseContext response, Context context)
            throws Exception
    {
        _handleCelAllAction(request, response, context);
    }

    protected void _handleCelAllAction(RequestContext request, ResponseContext response, Context context)
            throws Exception
    {
    }
}
