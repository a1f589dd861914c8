/*
 * Routes the entry edit screen's ActionComfire request to the _handleActionComfire hook, passing
 * request, response and context unchanged. With no override the action completes without effect,
 * and any exception from the hook reaches the caller.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.EditUIHandler;

/**
 * Generated web handler base of DataSourceEntryEditUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractDataSourceEntryEditUIHandler extends EditUIHandler
{
    public void handleActionComfire(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionComfire(request, response, context);
    }

    protected void _handleActionComfire(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
