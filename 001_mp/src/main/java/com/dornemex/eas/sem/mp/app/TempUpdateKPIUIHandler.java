/*
 * Batch UI handler whose init only calls the parent's init.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TempUpdateKPIUIHandler extends AbstractTempUpdateKPIUIHandler
{
	protected void _handleInit(RequestContext requestContext,
	        ResponseContext responseContext, Context ctx) throws Exception
	 {
	 	super._handleInit(requestContext, responseContext, ctx);
	    
	 }

	/**
	 * The update-KPI action has an empty body, so invoking it changes nothing on the server.
	 */
	protected void _handleActionUpdateKPI(RequestContext requestContext,
			ResponseContext responseContext, Context ctx) throws Exception {
		
	}
}
