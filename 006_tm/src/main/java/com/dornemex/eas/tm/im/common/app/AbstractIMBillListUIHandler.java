/*
 * Routes two list-screen actions, precision config and no-zero, from their public handle methods
 * to protected underscore hooks. The hooks are empty here, so the actions do nothing until a
 * subclass overrides them.
 */
package com.dornemex.eas.tm.im.common.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreBillListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractIMBillListUIHandler extends CoreBillListUIHandler
{
    public AbstractIMBillListUIHandler()
    {
    }

    public void handleActionPrecisionConfig(RequestContext request, ResponseContext response, Context context)
        throws Exception 
    {
        _handleActionPrecisionConfig(request, response, context);
    }

    /**
     * Empty default: the action returns without touching the response context.
     */
    protected void _handleActionPrecisionConfig(RequestContext requestcontext, ResponseContext responsecontext, Context ctx)
        throws Exception 
    {
    }

    public void handleActionNoZero(RequestContext request, ResponseContext response, Context context)
        throws Exception 
    {
        _handleActionNoZero(request, response, context);
    }

    /**
     * Empty default, as for the precision hook.
     */
    protected void _handleActionNoZero(RequestContext requestcontext, ResponseContext responsecontext, Context ctx)
        throws Exception 
    {
    }
}
