/*
 * Server-side batch handler for the DownLoadIncomeInvoice UI. Only init does any work, by
 * delegating to the inherited handler. The DownLoad, DownLoadDetail and OK actions are overridden
 * with empty bodies, so a request for any of them returns without touching the response here.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class DownLoadIncomeInvoiceUIHandler extends AbstractDownLoadIncomeInvoiceUIHandler
{
    @Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}

	@Override
	protected void _handleActionDownLoad(RequestContext request,
			ResponseContext response, Context context) throws Exception {
	}

	@Override
	protected void _handleActionDownLoadDetail(RequestContext request,
			ResponseContext response, Context context) throws Exception {
	}

	@Override
	protected void _handleActionOK(RequestContext request,
			ResponseContext response, Context context) throws Exception {
	}


}
