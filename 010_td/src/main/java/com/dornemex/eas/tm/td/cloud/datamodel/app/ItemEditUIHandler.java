/*
 * Edit-screen handler for items. Initialization delegates to the inherited handler. The
 * edit-formula action is overridden with an empty body, so that request returns without touching
 * the response.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class ItemEditUIHandler extends AbstractItemEditUIHandler {
	
    @Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {

		super._handleInit(request, response, context);


	}

	@Override
	protected void _handleActionEditFormula(RequestContext request, ResponseContext response, Context context) throws Exception {
	}
}
