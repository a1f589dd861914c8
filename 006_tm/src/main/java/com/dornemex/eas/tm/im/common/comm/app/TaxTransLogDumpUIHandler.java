/*
 * Handler for the log dump view: init defers entirely to the parent, and the confirm action is a
 * no-op that returns without touching the request or response.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxTransLogDumpUIHandler extends AbstractTaxTransLogDumpUIHandler {
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
    	super._handleInit(request,response,context);    	
    }

	protected void _handleactionConfirm(RequestContext request, ResponseContext response, Context context) throws Exception {

    }
}
