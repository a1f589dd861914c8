/*
 * Sends five UI actions to protected hooks that are empty by default: save, cancel, match, reset
 * data and save-continue. Each public method passes the request, response and context to its own
 * hook. A subclass overrides only the actions it supports, and the others do nothing.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.CoreUIHandler;

public abstract class AbstractProductGeneticMatchTccUIHandler extends CoreUIHandler
{
    public void handleActionSave(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionSave(request, response, context);
    }

    /**
     * The body is empty, so save does nothing unless overridden. Save-continue has a separate
     * hook, so overriding this one does not change it.
     */
    protected void _handleActionSave(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionCancel(request, response, context);
    }

    protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionMatch(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionMatch(request, response, context);
    }

    /**
     * The body is empty, so the match action does nothing unless a subclass supplies it.
     */
    protected void _handleActionMatch(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionResetData(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionResetData(request, response, context);
    }

    /**
     * The body is empty, so resetting data does nothing unless a subclass overrides this hook.
     */
    protected void _handleActionResetData(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionSaveContinue(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionSaveContinue(request, response, context);
    }

    protected void _handleActionSaveContinue(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

}
