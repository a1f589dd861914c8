/*
 * Field-selection handler that overrides its superclass's init and action hooks. Init delegates to
 * the superclass. The add, remove, bulk-move, reorder, confirm and cancel hooks all have empty
 * bodies. In Java an empty override replaces whatever the superclass did for that action, so on
 * this class those actions have no effect on the request or response.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class AccountFieldSelectUIHandler extends AbstractAccountFieldSelectUIHandler
{
	/**
	 * Only this hook calls super, so superclass setup runs at init while the superclass versions
	 * of the action hooks below do not run.
	 */
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}
	
	/**
	 * The empty bodies from here on mean that adding behavior to any action has to be done in the
	 * override itself, or by calling super if the superclass logic is wanted.
	 */
	protected void _handleActionAdd(RequestContext request,
			ResponseContext response, Context context) throws Exception {
	}
	
	protected void _handleActionReduce(RequestContext request,
			ResponseContext response, Context context) throws Exception {
	}
	
	protected void _handleActionAddAll(RequestContext request,
			ResponseContext response, Context context) throws Exception {
	}
	
	protected void _handleActionReduceAll(RequestContext request,
			ResponseContext response, Context context) throws Exception {
	}

	protected void _handleActionMoveUp(RequestContext request,
			ResponseContext response, Context context) throws Exception {
	}
	
	protected void _handleActionMoveDown(RequestContext request,
			ResponseContext response, Context context) throws Exception {
	}
	
	/**
	 * The move-to-top and move-to-bottom hooks are separate from the single-step moves above them,
	 * so each of the four reorder actions has to be filled in on its own.
	 */
	protected void _handleActionMoveTop(RequestContext request,
			ResponseContext response, Context context) throws Exception {
	}
	
	protected void _handleActionMoveBottom(RequestContext request,
			ResponseContext response, Context context) throws Exception {
	}
	
	/**
	 * Confirm and cancel are empty too, so closing the selection through this class does not pass
	 * any chosen fields into the response.
	 */
	protected void _handleActionOk(RequestContext request,
			ResponseContext response, Context context) throws Exception {
	}
	
	protected void _handleActionCancel(RequestContext request,
			ResponseContext response, Context context) throws Exception {
	}
}
