/*
 * Server handler for the item import screen. Initialization delegates to the inherited handler.
 * The confirm and cancel actions are overridden with empty bodies, so they do nothing on the
 * server.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class ItemImportUIHandler extends AbstractItemImportUIHandler {
	
    @Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {

		super._handleInit(request, response, context);


	}

	@Override
	protected void _handleActionConfirm(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	@Override
	protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

}
