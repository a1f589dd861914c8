/*
 * UI request handler for the edge parameter formula edit screen; init only forwards to the
 * inherited handler, which supplies all setup.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class EdgeParamFormulaEditUIHandler extends AbstractEdgeParamFormulaEditUIHandler
{
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
	{
		super._handleInit(request, response, context);
	}
}
