/*
 * Handler for the older KPI tree list: initialization is left to the generated base handler, and
 * the import, enable and disable actions have empty bodies, so those requests return without doing
 * anything in this class.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class KPITreeListUIHandler extends AbstractKPITreeListUIHandler {

	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}

    protected void _handleActionImport(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    protected void _handleActionEnable(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    protected void _handleActionDisable(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

}
