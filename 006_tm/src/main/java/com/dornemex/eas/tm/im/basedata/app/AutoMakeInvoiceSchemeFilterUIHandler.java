/*
 * Filter-screen handler whose init only calls the base handler. The confirm and cancel actions are
 * overridden with empty bodies, so the base handling for those two requests does not run.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class AutoMakeInvoiceSchemeFilterUIHandler extends AbstractAutoMakeInvoiceSchemeFilterUIHandler
{
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response,
			Context context) throws Exception {
		super._handleInit(request, response, context);
	}

	@Override
	protected void _handleactionComfire(RequestContext request,
			ResponseContext response, Context context) throws Exception {

	}

	@Override
	protected void _handleactionCancle(RequestContext request,
			ResponseContext response, Context context) throws Exception {

	}

}
