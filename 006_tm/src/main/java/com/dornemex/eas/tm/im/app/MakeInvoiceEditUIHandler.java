/*
 * Edit-screen init handler with no logic of its own: _handleInit passes request, response and
 * context straight to the parent handler.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class MakeInvoiceEditUIHandler extends AbstractMakeInvoiceEditUIHandler
{
    protected void _handleInit(RequestContext requestContext, ResponseContext responseContext, Context context) throws Exception
    {
        super._handleInit(requestContext, responseContext, context);
    }
}
