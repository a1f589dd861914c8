/*
 * Initializes the KPI query list UI request by passing the request, response and context straight
 * to the parent handler, adding no behaviour of its own.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class KPIQueryListNewUIHandler extends AbstractKPIQueryListNewUIHandler {

	@Override
	protected void _handleInit(RequestContext request,
			ResponseContext response, Context ctx) throws Exception {
		super._handleInit(request, response, ctx);
	}

}
