/*
 * Server-side handler for the KPI base main screen; its only override hands initialisation to the
 * inherited handler unchanged.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class KPIBaseMainUIHandler extends AbstractKPIBaseMainUIHandler {

	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}
}
