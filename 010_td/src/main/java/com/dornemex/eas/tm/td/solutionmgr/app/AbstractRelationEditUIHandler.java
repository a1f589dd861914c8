/*
 * Adds a select-table action to the edit handler it extends, passing request, response and context
 * to the hook untouched and letting exceptions propagate.
 */
package com.dornemex.eas.tm.td.solutionmgr.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.EditUIHandler;

/**
 * Generated web handler base of RelationEditUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractRelationEditUIHandler extends EditUIHandler
{
    public void handleActionSelectTable(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionSelectTable(request, response, context);
    }

    /**
     * Empty until overridden, so the action then leaves the response as it is.
     */
    protected void _handleActionSelectTable(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
