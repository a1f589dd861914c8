/*
 * Server-side UI handler for the layout settings screen; its one override passes initialization to
 * the parent class with unchanged arguments.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class DSLayoutSetUIHandler extends AbstractDSLayoutSetUIHandler
{
    public DSLayoutSetUIHandler()
    {
        super();
    }
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
    }
    
}
