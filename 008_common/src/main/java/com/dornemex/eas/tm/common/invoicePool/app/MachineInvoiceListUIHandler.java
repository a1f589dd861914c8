/*
 * Handles the machine invoice list UI's init request by passing it unchanged to the parent
 * handler, adding nothing of its own.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class MachineInvoiceListUIHandler extends AbstractMachineInvoiceListUIHandler {
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);

	}
}
