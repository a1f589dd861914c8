/*
 * Routes row-editing and line-moving actions from an edit screen's batch request to overridable
 * hooks. Each public handle method forwards its request, response and context unchanged to a
 * protected method of the same name with an underscore prefix. Every such hook has an empty body,
 * so an action does nothing here until a subclass overrides its hook. The handlers share no state
 * and need no call order.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.EditUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractTaxBaseEditUIHandler extends EditUIHandler
{
    /**
     * Public entry point for the add-row action; any exception from the hook propagates to the
     * caller as declared.
     */
    public void handleactionAddRow(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleactionAddRow(request, response, context);
    }

    /**
     * Empty by default, so the response is left untouched unless a subclass fills it in.
     */
    protected void _handleactionAddRow(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    public void handleactionDelRow(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleactionDelRow(request, response, context);
    }

    protected void _handleactionDelRow(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    /**
     * The handler and hook are spelled Instert; an override must match that spelling exactly, or
     * it declares a new method instead of replacing the hook.
     */
    public void handleactionInstertRow(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleactionInstertRow(request, response, context);
    }

    protected void _handleactionInstertRow(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    /**
     * The four line-moving actions follow the same forward-to-empty-hook pattern as the row
     * actions.
     */
    public void handleUpLineAction(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleUpLineAction(request, response, context);
    }

    protected void _handleUpLineAction(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    public void handleDownLineAction(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleDownLineAction(request, response, context);
    }

    protected void _handleDownLineAction(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    public void handleTopLineAction(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleTopLineAction(request, response, context);
    }

    protected void _handleTopLineAction(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    public void handleBottomLineAction(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleBottomLineAction(request, response, context);
    }

    protected void _handleBottomLineAction(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }
}
