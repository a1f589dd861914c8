/*
 * Request handler for the topic edit screen. Init passes straight to the abstract base handler,
 * and the quit action handler overrides its base hook with an empty body.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class BussAnalysisTopicEduitUIHandler extends AbstractBussAnalysisTopicEduitUIHandler
{
    public BussAnalysisTopicEduitUIHandler()
    {
        super();
    }

	protected void _handleInit(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}

	protected void _handleActionQuit(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		
	}

}
