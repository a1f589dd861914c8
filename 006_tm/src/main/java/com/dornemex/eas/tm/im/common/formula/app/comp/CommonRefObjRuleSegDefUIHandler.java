/*
 * Init forwards unchanged to the parent chain. The locate-action override has an empty body, so
 * that request does no server-side work here.
 */
package com.dornemex.eas.tm.im.common.formula.app.comp;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class CommonRefObjRuleSegDefUIHandler extends AbstractCommonRefObjRuleSegDefUIHandler
{

	@Override
	protected void _handleInit(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}

	@Override
	protected void _handleActionLocate(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		
	}

	
	
    
}
