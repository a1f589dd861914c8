/*
 * Handles server-side requests for the KPI analysis report edit screen. Initialisation passes
 * straight to the inherited handler. The six action handlers for selecting, removing and
 * reordering companies and KPIs override the base with empty bodies, so those requests do no
 * server-side work in this class.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class KPIAnalysisReportEditUIHandler extends AbstractKPIAnalysisReportEditUIHandler {
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		// Calling the base keeps whatever setup the inherited handler performs for the screen's
		// first request.
		super._handleInit(request, response, context);
	}

	@Override
	protected void _handleActionSelectCompany(RequestContext request, ResponseContext response, Context context)
			throws Exception {
	}

	@Override
	protected void _handleActionSelectKPI(RequestContext request, ResponseContext response, Context context)
			throws Exception {
	}

	@Override
	protected void _handleActionDelCompany(RequestContext request, ResponseContext response, Context context)
			throws Exception {
	}

	@Override
	protected void _handleActionDelKpi(RequestContext request, ResponseContext response, Context context)
			throws Exception {
	}

	@Override
	protected void _handleActionUpKpi(RequestContext request, ResponseContext response, Context context)
			throws Exception {
	}

	@Override
	protected void _handleActionKpiDown(RequestContext request, ResponseContext response, Context context)
			throws Exception {
	}
	
}
