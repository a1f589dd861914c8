/*
 * Server-side UI handler for the check result audit screen. Initialisation passes straight to the
 * parent handler, while the confirm and cancel action handlers are overridden with empty bodies,
 * so these actions run no server-side code from this class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class CheckResultAuditUIHandler extends AbstractCheckResultAuditUIHandler
{
	@Override
	protected void _handleInit(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}

	@Override
	protected void _handleActionConfirm(RequestContext request,
			ResponseContext response, Context context) throws Exception {

	}

	@Override
	protected void _handleActionCancel(RequestContext request,
			ResponseContext response, Context context) throws Exception {

	}
}
