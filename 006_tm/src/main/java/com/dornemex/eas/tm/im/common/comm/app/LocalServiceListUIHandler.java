/*
 * List-UI request handler whose init step only delegates to the inherited handler, adding no
 * behaviour of its own.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class LocalServiceListUIHandler extends AbstractLocalServiceListUIHandler
{
    protected void _handleInit(RequestContext request, ResponseContext response, Context ctx)
        throws Exception
    {
        super._handleInit(request, response, ctx);
    }
}
