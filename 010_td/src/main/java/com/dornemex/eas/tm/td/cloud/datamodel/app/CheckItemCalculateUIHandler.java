/*
 * Serves the CheckItemCalculate screen's requests as a subclass of
 * AbstractCheckItemCalculateUIHandler; the init handler hands the RequestContext, ResponseContext
 * and BOS Context unchanged to the parent implementation.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class CheckItemCalculateUIHandler extends AbstractCheckItemCalculateUIHandler
{
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}

	@Override
	protected void _handleActionCalculate(RequestContext request, ResponseContext response, Context context)
			throws Exception {
		
	}
  
}
