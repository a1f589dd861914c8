/*
 * Overrides only the init handler, and only to call the inherited one, so all request and response
 * handling comes from the parent class.
 */
package com.dornemex.eas.tm.td.est.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class EstCalculateConditionUIHandler extends
		AbstractEstCalculateConditionUIHandler {

	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context)
			throws Exception {
		super._handleInit(request, response, context);
	}

	

}
