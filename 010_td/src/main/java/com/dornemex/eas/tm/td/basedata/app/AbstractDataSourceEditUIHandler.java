/*
 * Routes the edit screen's delete, import, new, set-filter and update actions to overridable
 * hooks, passing request, response and context through unchanged. The class holds no fields, so no
 * state is shared between actions and no call order is required. Exceptions thrown by a hook reach
 * the caller.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.EditUIHandler;

/**
 * Generated web handler base of DataSourceEditUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractDataSourceEditUIHandler extends EditUIHandler
{
    public void handleActionDelete(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionDelete(request, response, context);
    }

    /**
     * Empty by default, so a delete request does nothing here until a subclass overrides this.
     */
    protected void _handleActionDelete(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionImport(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionImport(request, response, context);
    }

    protected void _handleActionImport(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionNew(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionNew(request, response, context);
    }

    protected void _handleActionNew(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * handleActionSetFilter and handleactionSetFilter differ only in letter case, so Java treats
     * them as two methods with separate hooks. Overriding _handleActionSetFilter has no effect on
     * requests routed to handleactionSetFilter, and the reverse holds too.
     */
    public void handleActionSetFilter(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionSetFilter(request, response, context);
    }

    protected void _handleActionSetFilter(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionUpdate(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionUpdate(request, response, context);
    }

    protected void _handleActionUpdate(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * Lower-case form; its hook _handleactionSetFilter must be overridden on its own.
     */
    public void handleactionSetFilter(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleactionSetFilter(request, response, context);
    }

    protected void _handleactionSetFilter(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
