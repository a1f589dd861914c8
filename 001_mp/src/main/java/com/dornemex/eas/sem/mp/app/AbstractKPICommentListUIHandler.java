/*
 * Dispatches the add-new action of a comment list screen to a protected hook; the hook body is
 * empty, so the action has no effect unless a subclass overrides it.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractKPICommentListUIHandler extends CoreUIHandler
{
    public void handleAddNewAction(RequestContext request, ResponseContext response, Context context) throws Exception {
        _handleAddNewAction(request, response, context);
    }
    
    protected void _handleAddNewAction(RequestContext request, ResponseContext response, Context context) throws Exception  {
    }
    
}
