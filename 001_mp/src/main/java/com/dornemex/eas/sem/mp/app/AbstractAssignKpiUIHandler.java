/*
 * Handler base for a KPI assignment screen, built on CoreUIHandler, covering seven actions: set
 * parameter, confirm, cancel, add and delete KPI, and add and delete company. Each public
 * handleAction method hands its request, response and context unchanged to a protected hook of the
 * same name with a leading underscore. All hooks are empty here, so the actions do nothing until a
 * subclass overrides them.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractAssignKpiUIHandler extends CoreUIHandler {
	public AbstractAssignKpiUIHandler() {
		super();
	}

	/**
	 * Override _handleActionSetParam rather than this method. The same split between a fixed
	 * public entry and an overridable empty hook holds for every action below.
	 */
	public void handleActionSetParam(RequestContext request, ResponseContext response, Context context) throws Exception {
		this._handleActionSetParam(request, response, context);
	}

	protected void _handleActionSetParam(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	public void handleActionConfirm(RequestContext request, ResponseContext response, Context context) throws Exception {
		this._handleActionConfirm(request, response, context);
	}

	protected void _handleActionConfirm(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	public void handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception {
		this._handleActionCancel(request, response, context);
	}

	protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	/**
	 * Note the uppercase KPI in handleActionAddKPI and handleActionDelKPI. An override must spell
	 * the hook the same way to take effect.
	 */
	public void handleActionAddKPI(RequestContext request, ResponseContext response, Context context) throws Exception {
		this._handleActionAddKPI(request, response, context);
	}

	protected void _handleActionAddKPI(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	public void handleActionDelKPI(RequestContext request, ResponseContext response, Context context) throws Exception {
		this._handleActionDelKPI(request, response, context);
	}

	protected void _handleActionDelKPI(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	public void handleActionAddCompany(RequestContext request, ResponseContext response, Context context) throws Exception {
		this._handleActionAddCompany(request, response, context);
	}

	protected void _handleActionAddCompany(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	public void handleActionDelCompany(RequestContext request, ResponseContext response, Context context) throws Exception {
		this._handleActionDelCompany(request, response, context);
	}

	protected void _handleActionDelCompany(RequestContext request, ResponseContext response, Context context) throws Exception {
	}
}
