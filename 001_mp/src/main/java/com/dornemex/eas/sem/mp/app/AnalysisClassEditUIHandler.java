/*
 * Handles edit-screen requests for analysis classes: initialization defers entirely to the parent
 * handler, while the add-item, delete-item, move-up and move-down action handlers return without
 * doing anything.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class AnalysisClassEditUIHandler extends AbstractAnalysisClassEditUIHandler
{
    /**
     * Only calls the parent, so removing this override would leave initialization unchanged.
     */
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
    }

    protected void _handleactionAddItem(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    protected void _handleactionDelItem(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    protected void _handleactionMoveUp(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    protected void _handleactionMoveDown(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
