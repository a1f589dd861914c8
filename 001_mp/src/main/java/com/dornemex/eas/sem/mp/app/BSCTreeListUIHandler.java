/*
 * Batch-request handler whose init step defers to the inherited implementation. Its import action
 * override has an empty body, so an import request does no server-side work here.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class BSCTreeListUIHandler extends AbstractBSCTreeListUIHandler
{
	
	 protected void _handleInit(RequestContext request, ResponseContext response, Context context)
		throws Exception
		{
			super._handleInit(request, response, context);
		}
	 
	 protected void _handleActionImport(RequestContext request, ResponseContext response,
				Context context) throws Exception {
		}
}
