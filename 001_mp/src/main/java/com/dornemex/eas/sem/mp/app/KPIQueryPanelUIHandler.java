/*
 * Handles requests for the KPI query panel UI. Initialization is passed to the parent handler
 * unchanged. The eight action handlers for adding, deleting and moving companies and KPIs up or
 * down are overridden with empty bodies.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class KPIQueryPanelUIHandler extends AbstractKPIQueryPanelUIHandler {

	@Override
	protected void _handleInit(RequestContext request,
			ResponseContext resposne, Context ctx) throws Exception {
		super._handleInit(request, resposne, ctx);
	}
	/**
	 * An empty body means this action returns without reading the request or writing to the
	 * response, and the same holds for the seven overrides that follow.
	 */
	@Override
	protected void _handleActionAddCompany(RequestContext request,
			ResponseContext response, Context ctx) throws Exception {
		
	}
	@Override
	protected void _handleActionDelCompany(RequestContext request,
			ResponseContext response, Context ctx) throws Exception {
		
	}
	@Override
	protected void _handleActionUpCompany(RequestContext request,
			ResponseContext response, Context ctx) throws Exception {
		
	}
	@Override
	protected void _handleActionDownCompany(RequestContext request,
			ResponseContext response, Context ctx) throws Exception {
		
	}
	@Override
	protected void _handleActionAdd(RequestContext request,
			ResponseContext response, Context ctx) throws Exception {
		
	}
	@Override
	protected void _handleActionDel(RequestContext request,
			ResponseContext response, Context ctx) throws Exception {
		
	}
	@Override
	protected void _handleActionUp(RequestContext request,
			ResponseContext response, Context ctx) throws Exception {
		
	}
	@Override
	protected void _handleActionDown(RequestContext request,
			ResponseContext response, Context ctx) throws Exception {
		
	}
}
