/*
 * Gives tree-list handlers three action entry points, import, enable and disable. Each one
 * forwards its request, response and context to a protected hook that does nothing here, so a
 * subclass overrides only the hooks it needs.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractRefGroupTreeListUIHandler extends MpCoreTreeListUIHandler
{
	public void handleActionImport(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionImport(request, response, context);
    }
    /**
     * Empty default: the response is left untouched unless a subclass overrides this.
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
