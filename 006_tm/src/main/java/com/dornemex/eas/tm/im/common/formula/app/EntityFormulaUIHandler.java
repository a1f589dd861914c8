/*
 * Init forwards unchanged to the parent chain. The OK and Cancel action overrides have empty
 * bodies, so neither request does any work or writes to the response here.
 */
package com.dornemex.eas.tm.im.common.formula.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class EntityFormulaUIHandler extends AbstractEntityFormulaUIHandler {

	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}

	
	@Override
	protected void _handleActionOK(RequestContext request, ResponseContext response, Context context) throws Exception {
		
	}

	
	@Override
	protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context)
			throws Exception {
		
	}
	
	

}
