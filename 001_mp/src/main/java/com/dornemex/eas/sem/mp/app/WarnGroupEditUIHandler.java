/*
 * UI request handler for the warning group edit screen; init only delegates to the inherited
 * handler and adds nothing.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class WarnGroupEditUIHandler extends AbstractWarnGroupEditUIHandler
{
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception 
	{
		super._handleInit(request, response, context);
		
		
	}

}
