/*
 * Server-side UI handler for the check item type list: its one override, the init step, passes
 * straight to the parent handler and adds no behaviour.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class CheckItemTypeListUIHandler extends
		AbstractCheckItemTypeListUIHandler {
	@Override
	protected void _handleInit(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}
}
