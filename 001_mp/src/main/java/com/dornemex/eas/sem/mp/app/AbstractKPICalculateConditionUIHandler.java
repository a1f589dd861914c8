/*
 * Routes the OK action of a calculation-condition screen: the public entry forwards request,
 * response and context to a protected hook that does nothing unless a subclass overrides it.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractKPICalculateConditionUIHandler extends CoreUIHandler
{
    public void handleactionOK(RequestContext request, ResponseContext response, Context context) throws Exception {
        _handleactionOK(request, response, context);
    }
    
    protected void _handleactionOK(RequestContext request, ResponseContext response, Context context) throws Exception  {
    }
    
}
