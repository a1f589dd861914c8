/*
 * Concrete handler reached through AbstractCommonEnumRuleSegDefUIHandler. Its init only forwards
 * up the chain, ending in CommonRuleSegDefUIHandler's _handleInit.
 */
package com.dornemex.eas.tm.im.common.formula.app.comp;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class CommonEnumRuleSegDefUIHandler extends AbstractCommonEnumRuleSegDefUIHandler {
	
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}
	
}
