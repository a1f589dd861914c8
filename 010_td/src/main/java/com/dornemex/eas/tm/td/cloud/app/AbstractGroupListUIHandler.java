/*
 * Wires six tree-list actions: organisation import, organisation removal, assign, user view, group
 * view and own-group view. Each public handleAction method forwards its request, response and
 * context unchanged to a matching protected underscore method. Every underscore method is empty,
 * so no action has any effect until a subclass overrides its hook. A caller invokes only the
 * public entry point, and a subclass changes only the hook.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.TreeDetailListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractGroupListUIHandler extends TreeDetailListUIHandler 
{

	/**
	 * Entry point called for the action; all the work belongs in the hook below.
	 */
	public void handleActionImportOrg(RequestContext request, ResponseContext response, Context ctx) throws Exception 
	{
		_handleActionImportOrg(request, response, ctx);
	}

	/**
	 * Empty by default, so the action returns normally without touching the response.
	 */
	protected void _handleActionImportOrg(RequestContext request, ResponseContext response, Context ctx) throws Exception 
	{
	}
	

	/**
	 * Same forward-to-hook shape as the import action.
	 */
	public void handleActionRemoveOrg(RequestContext request, ResponseContext response, Context ctx) throws Exception 
	{
		_handleActionRemoveOrg(request, response, ctx);
	}

	protected void _handleActionRemoveOrg(RequestContext request, ResponseContext response, Context ctx) throws Exception 
	{
	}
	

	/**
	 * Assign action; its default hook is also empty.
	 */
	public void handleActionAssign(RequestContext request, ResponseContext response, Context ctx) throws Exception 
	{
		_handleActionAssign(request, response, ctx);
	}

	protected void _handleActionAssign(RequestContext request, ResponseContext response, Context ctx) throws Exception 
	{
	}
	

	public void handleActionViewUser(RequestContext request, ResponseContext response, Context ctx) throws Exception 
	{
		_handleActionViewUser(request, response, ctx);
	}

	protected void _handleActionViewUser(RequestContext request, ResponseContext response, Context ctx) throws Exception 
	{
	}
	

	public void handleActionViewGroup(RequestContext request, ResponseContext response, Context ctx) throws Exception 
	{
		_handleActionViewGroup(request, response, ctx);
	}

	protected void _handleActionViewGroup(RequestContext request, ResponseContext response, Context ctx) throws Exception 
	{
	}
	

	/**
	 * The last of the six actions; it forwards to its hook in the same way.
	 */
	public void handleActionMyGroup(RequestContext request, ResponseContext response, Context ctx) throws Exception 
	{
		_handleActionMyGroup(request, response, ctx);
	}

	protected void _handleActionMyGroup(RequestContext request, ResponseContext response, Context ctx) throws Exception 
	{
	}

}
