/*
 * Request handler for the tree edit screen. Init passes straight to the abstract base handler, and
 * the select-report action overrides its base hook with an empty body.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class BussAnalysisTreeEditUIHandler extends AbstractBussAnalysisTreeEditUIHandler
{

    public BussAnalysisTreeEditUIHandler()
    {
        super();
    }
	@Override
	protected void _handleInit(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}
	@Override
	protected void _handleActionSelectReport(RequestContext request,
			ResponseContext response, Context context) throws Exception {
	}

}
