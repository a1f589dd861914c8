/*
 * Server handler for the invoice parameter configuration list screen; init only defers to the
 * generated parent handler.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class InvoiceParamConfigListUIHandler extends AbstractInvoiceParamConfigListUIHandler {
	
	public InvoiceParamConfigListUIHandler(){
		super();
	}

	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		
		super._handleInit(request, response, context);
	}
}
