/*
 * Server request handler for the accounting configuration entry edit screen. Init runs the
 * parent's setup, and the OK, exit and new actions do nothing on the server.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 *描述：核算配置分录
 */
public class AccountConfigEntryEditUIHandler extends AbstractAccountConfigEntryEditUIHandler
{
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);

	}

	
	/**
	 * Empty body, so confirming the dialog triggers no server-side work here.
	 */
	@Override
	protected void _handleActionOK(RequestContext request, ResponseContext response, Context context) throws Exception {

	}
	
	@Override
	protected void _handleActionExit(RequestContext request, ResponseContext response, Context context) throws Exception {

	}
	
	@Override
	protected void _handleActionNew(RequestContext request, ResponseContext response, Context context) throws Exception {

	}
}
