/*
 * Handles server-side batch requests for the group assignment view UI, and its one override passes
 * initialization unchanged to AbstractGroupAssignViewUIHandler.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public  class GroupAssignViewUIHandler extends AbstractGroupAssignViewUIHandler {
	protected void _handleInit(
	        RequestContext request,
	        ResponseContext response,
	        Context context)
	        throws Exception
	    {
	        super._handleInit(request, response, context);
	    }
}
