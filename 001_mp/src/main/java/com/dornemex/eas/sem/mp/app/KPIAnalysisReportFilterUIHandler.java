/*
 * Server-side handler for the report filter screen; its only override passes initialisation to the
 * inherited handler unchanged.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class KPIAnalysisReportFilterUIHandler extends AbstractKPIAnalysisReportFilterUIHandler {
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		// Without this call the inherited setup would be skipped.
		super._handleInit(request, response, context);
	}
	
}
