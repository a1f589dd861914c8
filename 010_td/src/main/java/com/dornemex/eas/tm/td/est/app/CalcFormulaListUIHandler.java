/*
 * Server-side handler for the formula list screen: init defers to the base, and the data source
 * set action runs no server code here.
 */
package com.dornemex.eas.tm.td.est.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class CalcFormulaListUIHandler extends AbstractCalcFormulaListUIHandler {
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response,
			Context context) throws Exception {
		super._handleInit(request, response, context);
	}

	@Override
	protected void _handleActionDataSourceSet(RequestContext request,
			ResponseContext response, Context context) throws Exception {

	}
}
