/*
 * Edit-screen handler base for adding and deleting KPIs and classes. Each public handleaction
 * method passes its request, response and context unchanged to a protected hook of the same name
 * with a leading underscore. All four hooks are empty, so a subclass must override them for any
 * action to take effect.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.EditUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractAnalysisItemEditUIHandler extends EditUIHandler {
	public AbstractAnalysisItemEditUIHandler() {
		super();
	}

	public void handleactionAddKpi(RequestContext request, ResponseContext response, Context context) throws Exception {
		this._handleactionAddKpi(request, response, context);
	}

	/**
	 * Empty by default: calling handleactionAddKpi on this class alone returns without touching
	 * the request or response.
	 */
	protected void _handleactionAddKpi(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	public void handleactionDelKpi(RequestContext request, ResponseContext response, Context context) throws Exception {
		this._handleactionDelKpi(request, response, context);
	}

	protected void _handleactionDelKpi(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	public void handleactionAddClass(RequestContext request, ResponseContext response, Context context) throws Exception {
		this._handleactionAddClass(request, response, context);
	}

	protected void _handleactionAddClass(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	public void handleactionDelClass(RequestContext request, ResponseContext response, Context context) throws Exception {
		this._handleactionDelClass(request, response, context);
	}

	protected void _handleactionDelClass(RequestContext request, ResponseContext response, Context context) throws Exception {
	}
}
