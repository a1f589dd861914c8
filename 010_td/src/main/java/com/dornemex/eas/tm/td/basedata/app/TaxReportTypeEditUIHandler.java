/*
 * Edit-screen request handler whose init step only delegates to the inherited handler, adding no
 * behaviour of its own, so all setup comes from the parent.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxReportTypeEditUIHandler extends
		AbstractTaxReportTypeEditUIHandler {
	protected void _handleInit(RequestContext request, ResponseContext response, Context context)
	throws Exception {
		super._handleInit(request, response, context);
	}
}
