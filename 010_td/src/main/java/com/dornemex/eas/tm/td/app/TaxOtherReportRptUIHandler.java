/*
 * Initialization hook for this report handler; it only calls the inherited _handleInit, leaving
 * all request handling to the abstract parent class.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxOtherReportRptUIHandler extends AbstractTaxOtherReportRptUIHandler {
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context)
			throws Exception {

		super._handleInit(request, response, context);
	}

}
