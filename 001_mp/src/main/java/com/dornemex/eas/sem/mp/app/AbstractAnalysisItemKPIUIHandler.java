/*
 * Tree-list handler base, built on MpCoreTreeListUIHandler, for seven actions: import, enable,
 * disable, auto-calculate, assign, and the single-right and single-left moves. Every public method
 * is a one-line forward to a protected underscore hook with the same arguments, and every hook is
 * empty here. All behaviour therefore comes from subclasses that override the hooks. The public
 * names mix Action and action casing, and each hook keeps the casing of its public method.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractAnalysisItemKPIUIHandler extends MpCoreTreeListUIHandler {
	public AbstractAnalysisItemKPIUIHandler() {
		super();
	}

	/**
	 * An override of _handleActionImport receives exactly the request, response and context given
	 * here, and any exception it throws leaves this method unchanged.
	 */
	public void handleActionImport(RequestContext request, ResponseContext response, Context context) throws Exception {
		this._handleActionImport(request, response, context);
	}

	protected void _handleActionImport(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	public void handleActionEnable(RequestContext request, ResponseContext response, Context context) throws Exception {
		this._handleActionEnable(request, response, context);
	}

	protected void _handleActionEnable(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	public void handleActionDisable(RequestContext request, ResponseContext response, Context context) throws Exception {
		this._handleActionDisable(request, response, context);
	}

	protected void _handleActionDisable(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	public void handleActionAutoCalculate(RequestContext request, ResponseContext response, Context context) throws Exception {
		this._handleActionAutoCalculate(request, response, context);
	}

	protected void _handleActionAutoCalculate(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	public void handleActionAssign(RequestContext request, ResponseContext response, Context context) throws Exception {
		this._handleActionAssign(request, response, context);
	}

	protected void _handleActionAssign(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	/**
	 * The lowercase action prefix here and on handleactionSingleLeft differs from the other five
	 * methods. A subclass must match it exactly, or it declares a separate method instead of
	 * overriding the hook.
	 */
	public void handleactionSingleRight(RequestContext request, ResponseContext response, Context context) throws Exception {
		this._handleactionSingleRight(request, response, context);
	}

	protected void _handleactionSingleRight(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	public void handleactionSingleLeft(RequestContext request, ResponseContext response, Context context) throws Exception {
		this._handleactionSingleLeft(request, response, context);
	}

	protected void _handleactionSingleLeft(RequestContext request, ResponseContext response, Context context) throws Exception {
	}
}
