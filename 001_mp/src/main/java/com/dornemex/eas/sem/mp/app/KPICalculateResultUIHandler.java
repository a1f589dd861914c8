/*
 * Server-side handler for the KPI calculation-result screen; its initialisation only delegates to
 * the parent handler's _handleInit.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class KPICalculateResultUIHandler extends AbstractKPICalculateResultUIHandler
{
    public KPICalculateResultUIHandler()
    {
        super();
    }
    
    protected void _handleInit(RequestContext request, ResponseContext response, Context localCtx) throws Exception {
    	super._handleInit(request, response, localCtx);
    }
}
