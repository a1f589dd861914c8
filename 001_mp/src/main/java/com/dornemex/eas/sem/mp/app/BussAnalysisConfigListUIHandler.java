/*
 * Server-side handler for the configuration list UI; init delegates to the base class.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class BussAnalysisConfigListUIHandler extends AbstractBussAnalysisConfigListUIHandler
{
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
    }

    /**
     * The set-viewers action is overridden with an empty body, so it leaves the response untouched
     * on the server.
     */
    protected void _handleActionSetViewers(RequestContext request, ResponseContext response, Context context)
            throws Exception {
    }
}
