/*
 * Server-side handler for the field-selection screen. Initialisation is handed to the base handler
 * unchanged. The OK, cancel, add and remove hooks have empty bodies, so those actions add no
 * server-side processing here.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class DataSourceFieldsSelectUIHandler extends AbstractDataSourceFieldsSelectUIHandler
{
	protected void _handleInit(RequestContext request, ResponseContext response, Context ctx) throws Exception {
		super._handleInit(request, response, ctx);
	}

	protected void _handleActionOk(RequestContext request, ResponseContext response, Context ctx) throws Exception {
	}

	protected void _handleActionCancel(RequestContext request, ResponseContext response, Context ctx) throws Exception {
	}

	protected void _handleActionAdd(RequestContext request, ResponseContext response, Context ctx) throws Exception {
	}

	protected void _handleActionRemove(RequestContext request, ResponseContext response, Context ctx) throws Exception {
	}

}
