/*
 * Backs the tax report item list screen; initialisation is forwarded unchanged to the parent
 * handler and nothing else is overridden.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxReportItemListUIHandler extends AbstractTaxReportItemListUIHandler
{
    public TaxReportItemListUIHandler()
    {
        super();
    }

    protected void _handleInit(RequestContext request, ResponseContext response, Context context)
			throws Exception {
		super._handleInit(request, response, context);
	}
}
