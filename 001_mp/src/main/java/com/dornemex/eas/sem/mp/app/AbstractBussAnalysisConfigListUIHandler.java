/*
 * Adds a set-viewers action to a tree-detail list handler and forwards it to an empty hook that a
 * subclass fills in.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.TreeDetailListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractBussAnalysisConfigListUIHandler extends TreeDetailListUIHandler
{
	public void handleActionSetViewers(RequestContext request, ResponseContext response, Context context)
			throws Exception
	{
		// Arguments pass to the hook unchanged, and any exception from it propagates.
		_handleActionSetViewers(request, response, context);
	}

	/**
	 * No-op unless overridden, so the action leaves the response untouched.
	 */
	protected void _handleActionSetViewers(RequestContext request, ResponseContext response, Context context)
			throws Exception
	{
	}
}
