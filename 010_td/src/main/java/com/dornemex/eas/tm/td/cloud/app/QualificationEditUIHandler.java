/*
 * Edit-screen init handler that adds no behavior of its own: its init step passes through to the
 * parent handler.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class QualificationEditUIHandler extends AbstractQualificationEditUIHandler
{
     protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        // Request, response and context are passed unchanged to the parent's init.
        super._handleInit(request, response, context);
    }
}
