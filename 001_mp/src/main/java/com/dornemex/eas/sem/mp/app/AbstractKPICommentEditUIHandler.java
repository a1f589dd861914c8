/*
 * Dispatches the submit and cancel actions of a comment edit screen: each public handler passes
 * request, response and context straight to its protected hook, and both hooks are empty, so
 * either action does nothing until a subclass overrides its hook.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractKPICommentEditUIHandler extends CoreUIHandler
{
    public void handleSubmitAction(RequestContext request, ResponseContext response, Context context) throws Exception {
        _handleSubmitAction(request, response, context);
    }
    
    protected void _handleSubmitAction(RequestContext request, ResponseContext response, Context context) throws Exception  {
    }
    
    public void handleCancelAction(RequestContext request, ResponseContext response, Context context) throws Exception {
        _handleCancelAction(request, response, context);
    }
    
    protected void _handleCancelAction(RequestContext request, ResponseContext response, Context context) throws Exception  {
    }
    
}
