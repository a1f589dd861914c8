/*
 * Handles the tax report sheet filter screen on the server; init is the one override and it simply
 * delegates to the inherited handler implementation.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxReportSheetFilterUIHandler extends AbstractTaxReportSheetFilterUIHandler
{
    public TaxReportSheetFilterUIHandler()
    {
        super();
    }

    protected void _handleInit(RequestContext request, ResponseContext response, Context context)
			throws Exception {
		super._handleInit(request, response, context);
	}
}
