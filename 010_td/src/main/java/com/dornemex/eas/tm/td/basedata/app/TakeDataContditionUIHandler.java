/*
 * Server-side edit UI handler for take-data conditions. Initialization is passed straight to the
 * superclass and nothing is added.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TakeDataContditionUIHandler extends AbstractTakeDataContditionUIHandler
{

    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    	super._handleInit(request, response, context);
    }
}
