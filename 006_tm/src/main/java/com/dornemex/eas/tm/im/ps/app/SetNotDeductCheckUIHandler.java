/*
 * Concrete handler for setting a not-deduct check, with the OK and cancel hooks overridden as
 * empty and init passed to the parent.
 */
package com.dornemex.eas.tm.im.ps.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class SetNotDeductCheckUIHandler extends AbstractSetNotDeductCheckUIHandler
{
    public SetNotDeductCheckUIHandler()
    {
        super();
    }

    protected void _handleInit(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        super._handleInit(request, response, context);
    }

    /**
     * The empty body means the OK action does nothing at this level, and the same holds for cancel
     * below it.
     */
    protected void _handleActionOK(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }
}
