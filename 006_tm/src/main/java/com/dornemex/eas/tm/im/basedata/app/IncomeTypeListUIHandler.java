/*
 * List-screen handler for income types. Its init step only calls the inherited handler, so the
 * list screen starts up exactly as the base class does.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class IncomeTypeListUIHandler extends AbstractIncomeTypeListUIHandler
{

	@Override
	protected void _handleInit(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		
		super._handleInit(request, response, context);
		
	}
	
	
}
