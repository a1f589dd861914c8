/*
 * Routes four viewer actions, add, delete, refresh and list-all, from public handle methods to
 * protected hooks. Each hook does nothing here, so a subclass overrides a hook to give that action
 * behaviour.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractBqyViewerManagerUIHandler extends CoreUIHandler
{
	/**
	 * Passes request, response and context to the hook unchanged, and anything the hook throws
	 * reaches the caller.
	 */
	public void handleActionAddViewer(RequestContext request, ResponseContext response, Context context)
			throws Exception
	{
		_handleActionAddViewer(request, response, context);
	}

	/**
	 * Empty by default, so an action with no override completes without writing to the response.
	 */
	protected void _handleActionAddViewer(RequestContext request, ResponseContext response, Context context)
			throws Exception
	{
	}

	public void handleActionDelViewer(RequestContext request, ResponseContext response, Context context)
			throws Exception
	{
		// Same pass-through for the delete action.
		_handleActionDelViewer(request, response, context);
	}

	protected void _handleActionDelViewer(RequestContext request, ResponseContext response, Context context)
			throws Exception
	{
	}

	public void handleActionRefresh(RequestContext request, ResponseContext response, Context context)
			throws Exception
	{
		// Same pass-through for the refresh action.
		_handleActionRefresh(request, response, context);
	}

	protected void _handleActionRefresh(RequestContext request, ResponseContext response, Context context)
			throws Exception
	{
	}

	public void handleActionListAll(RequestContext request, ResponseContext response, Context context)
			throws Exception
	{
		// Same pass-through for the list-all action.
		_handleActionListAll(request, response, context);
	}

	protected void _handleActionListAll(RequestContext request, ResponseContext response, Context context)
			throws Exception
	{
	}
}
