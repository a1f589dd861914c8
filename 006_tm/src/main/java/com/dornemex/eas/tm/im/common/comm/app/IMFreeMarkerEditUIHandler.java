/*
 * Edit-screen handler for FreeMarker templates; its init override only calls the inherited init,
 * so its behavior stays that of the base handler.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class IMFreeMarkerEditUIHandler extends AbstractIMFreeMarkerEditUIHandler
{
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}
}
