/*
 * Exposes handleActionParamsAdd, which forwards request, response and context unchanged to a
 * protected hook. The hook's base body is empty, so subclasses supply the behaviour by overriding
 * it.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractImportKpiF7UIHandler extends CoreUIHandler {
	public void handleActionParamsAdd(RequestContext request, ResponseContext response, Context context) throws Exception {
		_handleActionParamsAdd(request, response, context);
	}

    protected void _handleActionParamsAdd(RequestContext request, ResponseContext response, Context context) throws Exception {
    	
    }

}
