/*
 * Handles the init request of the KPI warn schema tree list UI by passing it unchanged to the
 * abstract base handler, with no steps of its own.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class KPIWarnSchemaTreeListUIHandler extends AbstractKPIWarnSchemaTreeListUIHandler {
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}
}
