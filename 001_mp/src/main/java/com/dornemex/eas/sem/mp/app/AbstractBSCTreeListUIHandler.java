/*
 * Its one public entry passes request, response and context through untouched, so a screen without
 * an override does nothing on Import.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 * Web handler base of the BSCTreeList screen: each public handle method forwards to its protected hook,
 * which does nothing until the subclass overrides it.
 */
public abstract class AbstractBSCTreeListUIHandler extends MpCoreTreeListUIHandler
{
    public void handleActionImport(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionImport(request, response, context);
    }

    /**
     * Override point; the empty body writes nothing to the response.
     */
    protected void _handleActionImport(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
