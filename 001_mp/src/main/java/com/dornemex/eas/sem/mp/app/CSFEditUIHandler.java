/*
 * Server-side UI handler for the CSF edit screen; its one override passes initialization to the
 * parent class, with the same request, response and context.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class CSFEditUIHandler extends AbstractCSFEditUIHandler
{
    public CSFEditUIHandler()
    {
        super();
    }
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
    }
    
}
