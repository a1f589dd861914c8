/*
 * Carries a single action, quit. Request, response and context reach the hook unchanged, and
 * anything the hook throws reaches the caller.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.EditUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 * Web handler base of the BussAnalysisTopicEduit screen: each public handle method forwards to its protected hook,
 * which does nothing until the subclass overrides it.
 */
public abstract class AbstractBussAnalysisTopicEduitUIHandler extends EditUIHandler
{
    public void handleActionQuit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionQuit(request, response, context);
    }

    /**
     * Empty, so a quit request returns with no effect from this class.
     */
    protected void _handleActionQuit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
