/*
 * List-screen handler whose init step only calls the base handler, so all init behaviour comes
 * from the superclass.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class AutoMakeInvoiceSchemeListUIHandler extends AbstractAutoMakeInvoiceSchemeListUIHandler
{
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response,
			Context context) throws Exception {
		super._handleInit(request, response, context);
	}

}
