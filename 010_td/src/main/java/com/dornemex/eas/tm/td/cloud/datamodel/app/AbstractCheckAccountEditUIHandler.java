/*
 * Extends the bill edit handler with filter and detail-line actions. Each public handleAction
 * method forwards its three arguments to an underscore-prefixed protected hook. Every hook here is
 * empty, so each action does nothing until a subclass overrides its hook.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreBillEditUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractCheckAccountEditUIHandler extends CoreBillEditUIHandler{

    /**
     * Returns without touching request or response, so with no override the caller sees no change
     * from this action.
     */
    protected void _handleActionSetFilter(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionSetFilter(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionSetFilter(request, response, context);
    }

    /**
     * The add, insert and remove line hooks are independent, so a subclass overriding one must
     * override the others to support them too.
     */
    protected void _handleActionDetailAddLine(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionDetailAddLine(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionDetailAddLine(request, response, context);
    }

    protected void _handleActionDetailInsertLine(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionDetailInsertLine(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionDetailInsertLine(request, response, context);
    }

    protected void _handleActionDetailRemoveLine(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionDetailRemoveLine(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionDetailRemoveLine(request, response, context);
    }

}
