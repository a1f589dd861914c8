/*
 * Server-side UI handler for the check result list. Initialisation passes straight to the parent
 * handler. The view-item, view-index and audit action handlers are overridden with empty bodies,
 * so these list actions run no server-side code from this class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class CheckResultListUIHandler extends AbstractCheckResultListUIHandler
{
	@Override
	protected void _handleInit(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}

	@Override
	protected void _handleActionViewItem(RequestContext request,
			ResponseContext response, Context context) throws Exception {

	}

	@Override
	protected void _handleActionViewIndex(RequestContext request,
			ResponseContext response, Context context) throws Exception {

	}

	@Override
	protected void _handleActionAudit(RequestContext request,
			ResponseContext response, Context context) throws Exception {

	}
}
