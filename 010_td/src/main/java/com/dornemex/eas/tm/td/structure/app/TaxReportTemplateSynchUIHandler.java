/*
 * Request handler for the template synch view. Initialization is left to the parent class, and the
 * OK and Cancel action hooks are overridden with empty bodies, so those two actions run no handler
 * code here.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxReportTemplateSynchUIHandler extends
		AbstractTaxReportTemplateSynchUIHandler {
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response,
			Context context) throws Exception {
		super._handleInit(request, response, context);
	}

	@Override
	protected void _handleActionOK(RequestContext request,
			ResponseContext response, Context context) throws Exception {
	}

	@Override
	protected void _handleActionCancel(RequestContext request,
			ResponseContext response, Context context) throws Exception {
	}

}
