/*
 * Server handler for the invoice parameter configuration helper screen. Init defers to the parent,
 * while the print and close handlers have empty bodies, so those requests return without doing any
 * work here or in the parent.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class InvoiceParamConfigHelperUIHandler extends AbstractInvoiceParamConfigHelperUIHandler {
	
	public InvoiceParamConfigHelperUIHandler(){
		super();
	}

	@Override
	protected void _handleActionPrint(RequestContext request, ResponseContext response, Context context)
			throws Exception {
		
	}

	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}

	@Override
	protected void _handleactionClose(RequestContext request, ResponseContext response, Context context)
			throws Exception {
		
	}
}
