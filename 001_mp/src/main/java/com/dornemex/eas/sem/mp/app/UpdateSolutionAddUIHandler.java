/*
 * UI request handler for the add-solution screen; its init step only delegates to the inherited
 * handler and adds no behaviour of its own.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class UpdateSolutionAddUIHandler extends
		AbstractUpdateSolutionAddUIHandler {
	protected void _handleInit(RequestContext request, ResponseContext response,
			Context context) throws Exception {
		super._handleInit(request, response, context);
	}
}
