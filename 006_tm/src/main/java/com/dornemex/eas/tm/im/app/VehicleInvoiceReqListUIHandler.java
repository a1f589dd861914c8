/*
 * Server-side init handler for the vehicle invoice request list UI; it only defers to its
 * generated parent's initialisation.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class VehicleInvoiceReqListUIHandler extends AbstractVehicleInvoiceReqListUIHandler
{
	protected void _handleInit(RequestContext request, ResponseContext response, Context ctx) throws Exception {
		super._handleInit(request, response, ctx);
	}
}
