/*
 * Concrete TeArea list-form handler whose _handleInit override only calls the inherited
 * _handleInit, so initialisation behaves as in its parent.
 */
package com.dornemex.eas.tm.td.directdeclare.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TeAreaListUIHandler extends AbstractTeAreaListUIHandler
{
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception{
		super._handleInit(request, response, context);
	}

}
