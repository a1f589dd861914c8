/*
 * Server-side handler for the data-source list screen. Its single override passes initialisation
 * straight to the base handler.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class DataSourceListUIHandler extends AbstractDataSourceListUIHandler
{
	protected void _handleInit(RequestContext request, ResponseContext response, Context ctx) throws Exception {
		super._handleInit(request, response, ctx);
	}
}
