/*
 * Routes the set-default-group action of a list view to a protected hook, which is empty here, so
 * the action does nothing until a subclass overrides it.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.ListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractGroupAssignViewUIHandler extends ListUIHandler 
{

	public void handleActionSetDefaultGroup(RequestContext request, ResponseContext response, Context ctx) throws Exception 
	{
		_handleActionSetDefaultGroup(request, response, ctx);
	}

	/**
	 * Override point for the action; it receives the same request, response and context unchanged.
	 */
	protected void _handleActionSetDefaultGroup(RequestContext request, ResponseContext response, Context ctx) throws Exception 
	{
	}

}
