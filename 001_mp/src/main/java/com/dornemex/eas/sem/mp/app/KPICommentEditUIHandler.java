/*
 * Server-side handler for the KPI comment edit screen. Initialisation delegates to the parent
 * handler. The submit and cancel action overrides do no work on the server, so those requests
 * change no data here.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class KPICommentEditUIHandler extends AbstractKPICommentEditUIHandler
{
    public KPICommentEditUIHandler()
    {
        super();
    }
    
    protected void _handleInit(RequestContext request, ResponseContext response, Context localCtx) throws Exception {
    	super._handleInit(request, response, localCtx);
    	
    }
    
    protected void _handleSubmitAction(RequestContext request, ResponseContext response, Context localCtx) throws Exception {
    	
    }
    
    protected void _handleCancelAction(RequestContext request, ResponseContext response, Context localCtx) throws Exception {
    	
    }
}
