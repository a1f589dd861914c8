/*
 * Server-side UI handler for the screen that adds a calculation schema; its one override sends
 * initialization to the parent class with the same arguments.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class CalculateSchemaAddUIHandler extends AbstractCalculateSchemaAddUIHandler
{
    public CalculateSchemaAddUIHandler()
    {
        super();
    }
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
    }
    
}
