/*
 * Server-side list UI handler for take-data conditions. Its init step only calls the superclass
 * and adds no behavior of its own.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TakeDataContditionListUIHandler extends AbstractTakeDataContditionListUIHandler
{

    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
    	super._handleInit(request, response, context);
    	
    }
}
