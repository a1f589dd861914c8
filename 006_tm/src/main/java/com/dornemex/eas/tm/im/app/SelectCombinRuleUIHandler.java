/*
 * Server-side handler for the SelectCombinRule UI; its init request is passed unchanged to the
 * parent's _handleInit, with nothing added.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class SelectCombinRuleUIHandler extends AbstractSelectCombinRuleUIHandler
{

	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
	
		super._handleInit(request, response, context);
	}
	
	

	
}
