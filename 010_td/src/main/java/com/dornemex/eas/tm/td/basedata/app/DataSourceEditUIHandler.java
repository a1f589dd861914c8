/*
 * Server-side request handler for the data-source edit screen. Only initialisation does work, by
 * passing the request, response and context to the base handler. The new, delete, set-filter,
 * import and update hooks have empty bodies and leave the response as they receive it.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class DataSourceEditUIHandler extends AbstractDataSourceEditUIHandler
{
	protected void _handleInit(RequestContext request, ResponseContext response, Context ctx) throws Exception {
		super._handleInit(request, response, ctx);
	}

	protected void _handleActionNew(RequestContext request, ResponseContext response, Context ctx) throws Exception {
	}

	protected void _handleActionDelete(RequestContext request, ResponseContext response, Context ctx) throws Exception {
	}

	protected void _handleactionSetFilter(RequestContext request, ResponseContext response, Context ctx) throws Exception {
	}

	protected void _handleActionImport(RequestContext request, ResponseContext response, Context ctx) throws Exception {
	}

	protected void _handleActionUpdate(RequestContext request, ResponseContext response, Context ctx) throws Exception {
	}

}
