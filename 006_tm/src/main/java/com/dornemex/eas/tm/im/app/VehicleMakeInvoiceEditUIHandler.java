/*
 * Server-side init handler for the vehicle make invoice edit UI; it calls the generated parent's
 * initialisation and adds no behaviour of its own.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class VehicleMakeInvoiceEditUIHandler extends AbstractVehicleMakeInvoiceEditUIHandler
{
    protected void _handleInit(com.dornemex.eas.framework.batchHandler.RequestContext request, com.dornemex.eas.framework.batchHandler.ResponseContext response, com.dornemex.bos.Context ctx) throws Exception {
    	super._handleInit(request, response, ctx);
    }
}
