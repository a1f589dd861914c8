/*
 * Server-side handler for the KPI selection screen: init defers to the base class, and the OK and
 * cancel actions do nothing on this side.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class KPISelectUIHandler extends AbstractKPISelectUIHandler {
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
    	super._handleInit(request, response, context);
        
        
    }
    
    protected void _handleActionOK(RequestContext request, ResponseContext response, Context context) throws Exception {
    	
    }
    
    protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception {
    	
    }
}
