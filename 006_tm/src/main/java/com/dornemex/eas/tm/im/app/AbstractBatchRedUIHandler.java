/*
 * Forwards the OK and Cancel actions of a CoreUIHandler to protected hooks whose default bodies
 * are empty.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.CoreUIHandler;

public abstract class AbstractBatchRedUIHandler extends CoreUIHandler
{
    /**
     * The action name is spelled handleActionOK here, with the hook _handleActionOK to match; an
     * override must use the same capitalisation.
     */
    public void handleActionOK(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionOK(request, response, context);
    }

    protected void _handleActionOK(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionCancel(request, response, context);
    }

    /**
     * Empty by default, so Cancel does nothing unless a subclass overrides it.
     */
    protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

}
