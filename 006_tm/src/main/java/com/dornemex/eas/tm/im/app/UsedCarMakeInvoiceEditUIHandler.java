/*
 * Edit UI handler whose one override, _handleInit, forwards the request, response and context
 * unchanged to the parent's initialisation.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;

public class UsedCarMakeInvoiceEditUIHandler extends AbstractUsedCarMakeInvoiceEditUIHandler
{
    protected void _handleInit(com.dornemex.eas.framework.batchHandler.RequestContext request,
    		com.dornemex.eas.framework.batchHandler.ResponseContext response, Context context)
            throws Exception {
        super._handleInit(request, response, context);
}

}
