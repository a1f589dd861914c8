/*
 * Handler for the KPI standard value dialog: initialization is left to the generated base handler,
 * and the cancel and confirm actions have empty bodies, so they return without doing anything
 * here.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class KPIStandardValueUIHandler extends AbstractKPIStandardValueUIHandler {

	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}

    protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    protected void _handleActionConfirm(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

}
