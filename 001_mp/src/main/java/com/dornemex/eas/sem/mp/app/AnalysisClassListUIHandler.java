/*
 * List-screen handler for analysis classes whose only override, initialization, just calls the
 * parent, so it behaves like the parent.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class AnalysisClassListUIHandler extends AbstractAnalysisClassListUIHandler
{
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);        
    }
}
