/*
 * Batch page handler that keeps AbstractAddSrcBillPageHandler's initialization unchanged by
 * calling the parent first, and overrides the OK and cancel action hooks with empty bodies, so
 * neither action adds behaviour at this level.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class AddSrcBillPageHandler extends AbstractAddSrcBillPageHandler {
	protected void _handleInit(RequestContext request, ResponseContext response, Context ctx)
			throws Exception {
		super._handleInit(request, response, ctx);
		
	}

	
	protected void _handleActionOk(RequestContext request, ResponseContext response,
			Context ctx) throws Exception {
		
	}

	protected void _handleActionCancel(RequestContext request,
			ResponseContext response, Context ctx) throws Exception {
		
	}
}
