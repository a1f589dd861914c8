/*
 * Declaration-confirmation handler with one override, init, which forwards its arguments unchanged
 * to the superclass hook.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class ConfirmDeclareUIHandler extends AbstractConfirmDeclareUIHandler
{
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}
}
