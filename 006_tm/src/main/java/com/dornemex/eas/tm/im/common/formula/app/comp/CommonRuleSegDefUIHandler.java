/*
 * Concrete handler over a CoreUIHandler subclass that adds no members.
 * CommonEnumRuleSegDefUIHandler inherits from this class, so any change to this _handleInit also
 * reaches that subclass.
 */
package com.dornemex.eas.tm.im.common.formula.app.comp;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 * 公式定义-常规段定义
 */
public class CommonRuleSegDefUIHandler extends AbstractCommonRuleSegDefUIHandler{
	
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
		
		
	}
	
}
