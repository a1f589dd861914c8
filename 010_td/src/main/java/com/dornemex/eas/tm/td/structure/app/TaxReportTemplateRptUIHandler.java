/*
 * Request handler for the template report view; its only override passes initialization unchanged
 * to the parent class, so all behaviour comes from there.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxReportTemplateRptUIHandler extends AbstractTaxReportTemplateRptUIHandler
{
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {  
		super._handleInit(request, response, context);  
	}  
}
