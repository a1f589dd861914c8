/*
 * Handles server-side requests for the KPI analysis report list screen. Initialisation is
 * delegated to the inherited handler. The report view action and the six permission actions
 * (general, role, user, batch, delete and view) override the base with empty bodies, so these
 * requests finish without server-side work in this class.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class KPIAnalysisReportListUIHandler extends AbstractKPIAnalysisReportListUIHandler {
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		// Keep this delegation: it is the only code in this class that does anything for a
		// request.
		super._handleInit(request, response, context);
	}
	
	@Override
	protected void _handleActionReportView(RequestContext request, ResponseContext response, Context context)
			throws Exception {
	}
	
	@Override
	protected void _handleActionPermission(RequestContext request, ResponseContext response, Context context)
			throws Exception {	
	}
	
	@Override
	protected void _handleActionRolePermission(RequestContext request, ResponseContext response, Context context)
			throws Exception {
	}
	
	@Override
	protected void _handleActionUserPermission(RequestContext request, ResponseContext response, Context context)
			throws Exception {
	}
	
	@Override
	protected void _handleActionBatchPermission(RequestContext request, ResponseContext response, Context context)
			throws Exception {
	}
	
	@Override
	protected void _handleActionPermissionDel(RequestContext request, ResponseContext response, Context context)
			throws Exception {
	}
		
	@Override
	protected void _handleActionPermissionView(RequestContext request, ResponseContext response, Context context)
			throws Exception {
	}
}
