/*
 * Routes a batch UI confirm request to a protected hook that does nothing here, so confirm has no
 * effect and throws nothing until a subclass overrides _handleactionConfirm.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.CoreUIHandler;

public abstract class AbstractTaxTransLogDumpUIHandler extends CoreUIHandler
{
    public void handleactionConfirm(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleactionConfirm(request, response, context);
    }

    protected void _handleactionConfirm(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

}
