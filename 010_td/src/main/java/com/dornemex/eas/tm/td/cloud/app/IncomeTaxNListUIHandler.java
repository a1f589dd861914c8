/*
 * List-screen request handler for IncomeTaxN whose init step passes straight to the superclass.
 * The print and print-preview action overrides have empty bodies and do not call their superclass
 * versions.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class IncomeTaxNListUIHandler extends AbstractIncomeTaxNListUIHandler
{
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}
	@Override
	protected void _handleActionTDPrint(RequestContext request, ResponseContext response, Context context) throws Exception {
	
	}
	@Override
	protected void _handleActionTDPrintPreview(RequestContext request, ResponseContext response, Context context) throws Exception {
	
	}
}
