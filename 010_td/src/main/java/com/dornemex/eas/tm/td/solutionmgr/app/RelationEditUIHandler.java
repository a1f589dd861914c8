/*
 * Server-side request handler for the relation editing screen. Initialisation is passed to the
 * abstract parent, and the select-table, cancel and OK actions are overridden with empty bodies,
 * so these requests make no server-side change.
 */
package com.dornemex.eas.tm.td.solutionmgr.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class RelationEditUIHandler extends AbstractRelationEditUIHandler {
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}

	@Override
	protected void _handleActionSelectTable(RequestContext request, ResponseContext response, Context context)
			throws Exception {
	}

	@Override
	protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context)
			throws Exception {
	}

	@Override
	protected void _handleActionOK(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

}
