/*
 * Query-panel UI handler whose init override only calls the inherited _handleInit, so
 * initialisation behaves as its parent chain defines it.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxTransLogQueryPanelUIHandler extends AbstractTaxTransLogQueryPanelUIHandler
{

	@Override
	protected void _handleInit(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}
    
}
