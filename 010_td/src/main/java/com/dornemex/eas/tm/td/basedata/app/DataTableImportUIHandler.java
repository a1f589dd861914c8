/*
 * Handles the init, OK and cancel requests of DataTableImportUIHandler. Init defers entirely to
 * the parent handler, while the OK and cancel actions do nothing.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class DataTableImportUIHandler extends AbstractDataTableImportUIHandler
{

	@Override
	protected void _handleInit(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}

	/**
	 * With an empty body, an OK request leaves the response context as it arrived.
	 */
	@Override
	protected void _handleActionOK(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		
	}

	@Override
	protected void _handleActionCancel(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		
	}

}
