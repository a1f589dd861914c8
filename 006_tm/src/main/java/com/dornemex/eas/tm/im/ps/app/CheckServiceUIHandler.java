/*
 * Concrete check-service list handler that passes init to its parent and overrides the
 * deduct-check and undo-check hooks with empty bodies. Both actions therefore do nothing at this
 * level.
 */
package com.dornemex.eas.tm.im.ps.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class CheckServiceUIHandler extends AbstractCheckServiceUIHandler
{
    public CheckServiceUIHandler()
    {
        super();
    }

    protected void _handleInit(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        // This keeps the parent's initialization, and removing the call would skip it.
        super._handleInit(request, response, context);
    }

    protected void _handleActionDeductCheck(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    protected void _handleActionUndoCheck(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }
}
