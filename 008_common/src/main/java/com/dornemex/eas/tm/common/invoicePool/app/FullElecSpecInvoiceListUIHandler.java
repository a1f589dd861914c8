/*
 * Handles initialisation for the full electronic special invoice list UI by passing each init
 * request, unchanged, to the parent handler.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class FullElecSpecInvoiceListUIHandler extends AbstractFullElecSpecInvoiceListUIHandler
{
    @Override
    protected void _handleInit(RequestContext request,
			ResponseContext response, Context ctx) throws Exception {
		super._handleInit(request, response, ctx);
	}

}
