/*
 * Adds import, enable and disable actions to the inherited MpCoreTreeListUIHandler. Each public
 * method forwards its arguments to an empty protected twin, so these actions do nothing until a
 * subclass overrides the twins.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractKPITreeListUIHandler extends MpCoreTreeListUIHandler
{
    public void handleActionImport(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionImport(request, response, context);
    }

    /**
     * Empty default. The public method has no catch, so an exception from an override reaches the
     * caller as is.
     */
    protected void _handleActionImport(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionEnable(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionEnable(request, response, context);
    }

    protected void _handleActionEnable(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionDisable(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionDisable(request, response, context);
    }

    protected void _handleActionDisable(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

}
