/*
 * Edit UI handler in which _handleInit forwards the request, response and context to the parent's
 * initialisation.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;

public class UsedCarInvoiceReqEditUIHandler extends AbstractUsedCarInvoiceReqEditUIHandler
{
    protected void _handleInit(com.dornemex.eas.framework.batchHandler.RequestContext request,
    		com.dornemex.eas.framework.batchHandler.ResponseContext response, Context context)
            throws Exception {
        super._handleInit(request, response, context);
}

	/**
	 * The audit and unaudit action handlers are overridden with empty bodies, so those requests
	 * return at once without calling the parent or filling the response.
	 */
	protected void _handleactionAudit(com.dornemex.eas.framework.batchHandler.RequestContext request,
    		com.dornemex.eas.framework.batchHandler.ResponseContext response, Context context)
            throws Exception {
}

	protected void _handleactionUnAudit(com.dornemex.eas.framework.batchHandler.RequestContext request,
    		com.dornemex.eas.framework.batchHandler.ResponseContext response, Context context)
            throws Exception {
}

}
