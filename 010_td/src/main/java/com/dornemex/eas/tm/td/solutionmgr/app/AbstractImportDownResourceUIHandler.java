/*
 * Carries a single resource-import action from its public entry to its hook, passing request,
 * response and context through unchanged and letting exceptions propagate.
 */
package com.dornemex.eas.tm.td.solutionmgr.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.CoreUIHandler;

/**
 * Generated web handler base of ImportDownResourceUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractImportDownResourceUIHandler extends CoreUIHandler
{
    public void handleActionImpResData(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionImpResData(request, response, context);
    }

    /**
     * Empty until overridden, so the import action then leaves the response untouched.
     */
    protected void _handleActionImpResData(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
