/*
 * List UI handler in which only _handleInit does any work, and it does so by passing the request,
 * response and context to the parent's initialisation.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;

public class TaxTransferListUIHandler extends AbstractTaxTransferListUIHandler
{
    protected void _handleInit(com.dornemex.eas.framework.batchHandler.RequestContext request,
    		com.dornemex.eas.framework.batchHandler.ResponseContext response, Context context)
            throws Exception {
        super._handleInit(request, response, context);
}

	/**
	 * The audit, unaudit and submit action handlers are overridden with empty bodies, so these
	 * actions return at once without calling the parent or writing to the response.
	 */
	protected void _handleactionAudit(com.dornemex.eas.framework.batchHandler.RequestContext request,
    		com.dornemex.eas.framework.batchHandler.ResponseContext response, Context context)
            throws Exception {
}

	protected void _handleactionUnAudit(com.dornemex.eas.framework.batchHandler.RequestContext request,
    		com.dornemex.eas.framework.batchHandler.ResponseContext response, Context context)
            throws Exception {
}

	protected void _handleactionSubmit(com.dornemex.eas.framework.batchHandler.RequestContext request,
    		com.dornemex.eas.framework.batchHandler.ResponseContext response, Context context)
            throws Exception {
}

}
