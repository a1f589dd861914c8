/*
 * Base UI handler for the invoice helper screen. Each public handleAction method for OK, Cancel,
 * RemoveLine, PwyDownload and AddLine forwards its request, response and context unchanged to a
 * protected underscore hook. The hooks are empty, so an action does nothing until a subclass
 * overrides its hook, while the public entry points stay fixed.
 */
package com.dornemex.eas.tm.im.app.comp;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.CoreUIHandler;

public abstract class AbstractInvoiceHelperUIHandler extends CoreUIHandler
{
    /**
     * Overriding _handleActionOK rather than this method keeps the public entry point unchanged.
     */
    public void handleActionOK(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionOK(request, response, context);
    }

    /**
     * Empty default, so an OK action does nothing unless a subclass overrides it; exceptions from
     * an override propagate to the caller unchanged.
     */
    protected void _handleActionOK(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionCancel(request, response, context);
    }

    protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionRemoveLine(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionRemoveLine(request, response, context);
    }

    protected void _handleActionRemoveLine(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionPwyDownload(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionPwyDownload(request, response, context);
    }

    protected void _handleActionPwyDownload(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionAddLine(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAddLine(request, response, context);
    }

    protected void _handleActionAddLine(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

}
