/*
 * Server handler for the custom F7 selection screen; init only defers to the generated parent
 * handler.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class NewCustomF7UIHandler extends AbstractNewCustomF7UIHandler {

	public NewCustomF7UIHandler() {
		super();
	}

	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}
}
