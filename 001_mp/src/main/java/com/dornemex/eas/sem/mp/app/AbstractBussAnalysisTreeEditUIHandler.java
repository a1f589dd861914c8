/*
 * Edit-screen request handler with one action, whose public entry point forwards to an empty
 * protected hook for a subclass to fill in.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.EditUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractBussAnalysisTreeEditUIHandler extends EditUIHandler
{
    public void handleActionSelectReport(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
			_handleActionSelectReport(request, response, context);
    }

    /**
     * Does nothing unless overridden.
     */
    protected void _handleActionSelectReport(RequestContext request, ResponseContext response, Context context) throws Exception {
    }
}
