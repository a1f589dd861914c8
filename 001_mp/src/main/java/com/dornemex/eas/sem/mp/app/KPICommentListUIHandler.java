/*
 * Server-side handler for the KPI comment list screen. Initialisation delegates to the parent
 * handler, and the add-new action override does no work on the server.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class KPICommentListUIHandler extends AbstractKPICommentListUIHandler
{
    public KPICommentListUIHandler()
    {
        super();
    }
    
    protected void _handleInit(RequestContext request, ResponseContext response, Context localCtx) throws Exception {
    	super._handleInit(request, response, localCtx);
    }
    
    protected void _handleAddNewAction(RequestContext request, ResponseContext response, Context localCtx) throws Exception {
    	
    }
}
