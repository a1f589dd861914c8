/*
 * UI request handler for the edge group edit screen; its init step adds nothing of its own and
 * lets the inherited handler do all of the setup.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class EdgeGroupEditUIHandler extends AbstractEdgeGroupEditUIHandler
{
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
	{
		super._handleInit(request, response, context);
	}
}
