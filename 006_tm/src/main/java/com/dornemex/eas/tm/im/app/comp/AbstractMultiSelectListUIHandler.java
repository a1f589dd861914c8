/*
 * Base list UI handler for a multi-select list, extending ListUIHandler. Each public handleAction
 * method for Confirm, Cancel, Query, View, Refresh, CopyTable, CopyTableDel, WholeSelected,
 * WholeRemove and Locate forwards its request, response and context unchanged to a protected
 * underscore hook. Every hook is empty, so an action does nothing until a subclass overrides its
 * hook, and any exception the override throws reaches the caller unchanged.
 */
package com.dornemex.eas.tm.im.app.comp;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.ListUIHandler;

public abstract class AbstractMultiSelectListUIHandler extends ListUIHandler
{
    /**
     * Public entry for confirm; the behaviour belongs in _handleActionConfirm, which this always
     * calls with the same three arguments.
     */
    public void handleActionConfirm(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionConfirm(request, response, context);
    }

    /**
     * Empty default hook; the same pattern repeats for every action below.
     */
    protected void _handleActionConfirm(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionCancel(request, response, context);
    }

    protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * For Query only the hook needs overriding, since the public method adds no work before or
     * after the call.
     */
    public void handleActionQuery(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionQuery(request, response, context);
    }

    protected void _handleActionQuery(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionView(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionView(request, response, context);
    }

    protected void _handleActionView(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * Refresh uses the same delegation, and with no override it leaves the response untouched.
     */
    public void handleActionRefresh(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionRefresh(request, response, context);
    }

    protected void _handleActionRefresh(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionCopyTable(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionCopyTable(request, response, context);
    }

    protected void _handleActionCopyTable(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * CopyTableDel has its own hook, separate from CopyTable, so overriding one does not change
     * the other.
     */
    public void handleActionCopyTableDel(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionCopyTableDel(request, response, context);
    }

    protected void _handleActionCopyTableDel(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * WholeSelected and WholeRemove are independent hooks, and each must be overridden on its own.
     */
    public void handleActionWholeSelected(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionWholeSelected(request, response, context);
    }

    protected void _handleActionWholeSelected(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionWholeRemove(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionWholeRemove(request, response, context);
    }

    protected void _handleActionWholeRemove(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * Locate, the last action, also defaults to doing nothing.
     */
    public void handleActionLocate(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionLocate(request, response, context);
    }

    protected void _handleActionLocate(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

}
