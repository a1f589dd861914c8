/*
 * Server-side batch handler for the full electronic invoice filter UI. Its only override passes
 * init straight to the inherited handler.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class FullElecInvoiceFilterUIHandler extends AbstractFullElecInvoiceFilterUIHandler
{
    @Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}


}
