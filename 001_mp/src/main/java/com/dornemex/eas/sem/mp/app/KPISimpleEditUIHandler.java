/*
 * Server-side handler for the KPI simple-edit screen. Initialization is passed straight to the
 * generated base handler. The edge save and edit, calculate, standard-value, delete-row,
 * time-value, self-edit and formula action handlers all have empty bodies, so a request for any of
 * them returns without touching the request, the response or the context in this class.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class KPISimpleEditUIHandler extends AbstractKPISimpleEditUIHandler {

	/**
	 * Only forwards to AbstractKPISimpleEditUIHandler, so any setup for this screen comes from the
	 * base class.
	 */
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}

	protected void _handleActionEdgeSave(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    protected void _handleActionEdgeEdit(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    protected void _handleActionCalCulate(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    protected void _handleActionSetStandardValue(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    protected void _handleActionDelRow(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    protected void _handleActionAddSelectTimeKpiValue(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    protected void _handleActionSelfEdit(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

	protected void _handleActionAddFormula(RequestContext request, ResponseContext response, Context context) throws Exception {
	}
}
