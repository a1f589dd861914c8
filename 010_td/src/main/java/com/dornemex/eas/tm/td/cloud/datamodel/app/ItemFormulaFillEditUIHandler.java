/*
 * Server handler for the item formula fill screen. Initialization delegates to the inherited
 * handler. Every action handler overridden here has an empty body, so a request for any of them
 * returns without writing to the response. These cover add, reduce, add-all, reduce-all, the four
 * move actions, OK and cancel.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class ItemFormulaFillEditUIHandler extends AbstractItemFormulaFillEditUIHandler {
	
    @Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception 
    {
		super._handleInit(request, response, context);
	}
	/**
	 * Because these overrides do not call super, any behaviour the abstract handler defines for
	 * these actions does not run.
	 */
	@Override
	protected void _handleActionAdd(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	@Override
	protected void _handleActionReduce(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	@Override
	protected void _handleActionAddAll(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	@Override
	protected void _handleActionReduceAll(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	@Override
	protected void _handleActionMoveUp(RequestContext request, ResponseContext response, Context context) throws Exception {
	}
	@Override
	protected void _handleActionMoveDown(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	@Override
	protected void _handleActionMoveTop(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	@Override
	protected void _handleActionMoveBottom(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	@Override
	protected void _handleActionOk(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	@Override
	protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception {
	}
}
