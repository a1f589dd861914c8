/*
 * Batch declaration-confirmation handler that overrides only init, and that override simply calls
 * the superclass version with the same arguments.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class ConfirmDeclareBatchUIHandler extends AbstractConfirmDeclareBatchUIHandler
{
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}
}
