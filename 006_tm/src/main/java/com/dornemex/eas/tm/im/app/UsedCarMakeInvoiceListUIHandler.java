/*
 * Handles initialisation of the used-car invoice list screen by passing the request, response and
 * context straight to the parent handler, adding no behaviour.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 * 功能: 二手车开票信息界面处理类  <br/>
 */
public class UsedCarMakeInvoiceListUIHandler extends
		AbstractUsedCarMakeInvoiceListUIHandler {

	protected void _handleInit(RequestContext request, ResponseContext response,
			Context context) throws Exception {
		super._handleInit(request, response, context);	
	}	
}
