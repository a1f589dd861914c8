/*
 * Serves the other entry edit screen the same way: init goes to the base handler, while the
 * confirm action hook does no work of its own.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class DataSourceEntryEditUIHandler extends AbstractDataSourceEntryEditUIHandler
{
	protected void _handleInit(RequestContext request, ResponseContext response, Context ctx) throws Exception {
		super._handleInit(request, response, ctx);
	}

	protected void _handleActionComfire(RequestContext request, ResponseContext response, Context ctx) throws Exception {
	}

}
