/*
 * Init handler for the log detail view that adds nothing of its own and passes request, response
 * and context to the parent's init.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxTransLogDetailUIHandler extends AbstractTaxTransLogDetailUIHandler {
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
    	super._handleInit(request,response,context);    	
    }
}
