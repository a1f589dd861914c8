/*
 * List UI handler whose one override, _handleInit, forwards the request, response and context to
 * the parent's initialisation unchanged.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;

public class UsedCarInvoiceReqListUIHandler extends AbstractUsedCarInvoiceReqListUIHandler
{
    protected void _handleInit(com.dornemex.eas.framework.batchHandler.RequestContext request,
    		com.dornemex.eas.framework.batchHandler.ResponseContext response, Context context)
            throws Exception {
        super._handleInit(request, response, context);
}

}
