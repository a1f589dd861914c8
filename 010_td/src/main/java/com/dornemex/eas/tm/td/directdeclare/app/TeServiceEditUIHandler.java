/*
 * Server handler for the TeService edit screen. It adds nothing to the inherited initialisation.
 */
package com.dornemex.eas.tm.td.directdeclare.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TeServiceEditUIHandler extends AbstractTeServiceEditUIHandler
{
	/**
	 * Delegates the whole initialisation step to the inherited handler.
	 */
	protected void _handleInit(RequestContext request, ResponseContext response, Context ctx) throws Exception 
	{
		super._handleInit(request, response, ctx);
	}
}
