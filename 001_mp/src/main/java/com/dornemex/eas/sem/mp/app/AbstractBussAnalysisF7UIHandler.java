/*
 * Forwards submit and cancel actions from public handle methods to protected hooks that do nothing
 * until a subclass overrides them.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractBussAnalysisF7UIHandler extends CoreUIHandler
{
	public void handleSubmitAction(RequestContext request, ResponseContext response, Context context)
			throws Exception
	{
		// Passes request, response and context straight through, and the hook's exceptions reach
		// the caller.
		_handleSubmitAction(request, response, context);
	}

	/**
	 * Empty by default, so a submit with no override changes nothing in the response.
	 */
	protected void _handleSubmitAction(RequestContext request, ResponseContext response, Context context)
			throws Exception
	{
	}

	public void handleCancelAction(RequestContext request, ResponseContext response, Context context)
			throws Exception
	{
		// Same pass-through for cancel, kept separate so the two actions can be overridden
		// independently.
		_handleCancelAction(request, response, context);
	}

	/**
	 * No-op by default, like the submit hook.
	 */
	protected void _handleCancelAction(RequestContext request, ResponseContext response, Context context)
			throws Exception
	{
	}
}
