/*
 * Edit-screen handler base for four item actions: add, delete, move up and move down. Each public
 * handleaction method passes its request, response and context unchanged to a matching protected
 * hook. Every hook here has an empty body, so the actions do nothing until a subclass overrides
 * the hooks.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.EditUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractAnalysisClassEditUIHandler extends EditUIHandler {
	public AbstractAnalysisClassEditUIHandler() {
		super();
	}

	/**
	 * Subclasses override _handleactionAddItem, not this method, so the public entry point stays
	 * fixed; any exception thrown by the hook passes straight out.
	 */
	public void handleactionAddItem(RequestContext request, ResponseContext response, Context context) throws Exception {
		this._handleactionAddItem(request, response, context);
	}

	protected void _handleactionAddItem(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	public void handleactionDelItem(RequestContext request, ResponseContext response, Context context) throws Exception {
		this._handleactionDelItem(request, response, context);
	}

	protected void _handleactionDelItem(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	public void handleactionMoveUp(RequestContext request, ResponseContext response, Context context) throws Exception {
		this._handleactionMoveUp(request, response, context);
	}

	protected void _handleactionMoveUp(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	public void handleactionMoveDown(RequestContext request, ResponseContext response, Context context) throws Exception {
		this._handleactionMoveDown(request, response, context);
	}

	protected void _handleactionMoveDown(RequestContext request, ResponseContext response, Context context) throws Exception {
	}
}
