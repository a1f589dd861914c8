/*
 * UI request handler for the Fpzs invoices screen; its only override, _handleInit, passes straight
 * to the inherited initialization, so startup behaviour comes wholly from the parent chain.
 */
package com.dornemex.eas.tm.im.app.comp;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class FpzsInvoicesUIHandler extends AbstractFpzsInvoicesUIHandler
{
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
	{
		super._handleInit(request, response, context);
	}
}
