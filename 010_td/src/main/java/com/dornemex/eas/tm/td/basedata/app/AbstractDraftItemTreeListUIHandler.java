/*
 * Gives the draft-item tree list handler two action entries, data source and TakeDataContdition.
 * Each entry delegates its three arguments to an empty protected hook with a leading underscore.
 * Both are no-ops until a subclass overrides the hook, and any exception the hook throws passes
 * straight to the caller.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.TreeListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractDraftItemTreeListUIHandler extends TreeListUIHandler
{
    public void handleActionDataSource(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {
        _handleActionDataSource(requestContext, responseContext, ctx);
    }

    protected void _handleActionDataSource(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {

    }
    public void handleActionTakeDataContdition(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {
        _handleActionTakeDataContdition(requestContext, responseContext, ctx);
    }

    protected void _handleActionTakeDataContdition(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {

    }
}
