/*
 * Exposes six actions of a tree-style org-group list screen to web requests, named for adding,
 * editing, removing and viewing groups and for viewing groups and users. Each public entry
 * forwards its three arguments untouched to a protected hook, so the calls share no state and need
 * no order; all behaviour comes from a subclass.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.TreeListUIHandler;

/**
 * Generated web handler base of OrgGroupListUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractOrgGroupListUIHandler extends TreeListUIHandler
{
    /**
     * Add-new entry; with no override the request completes doing nothing, so any response must
     * come from the subclass.
     */
    public void handleActionGroupAddNew(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionGroupAddNew(request, response, context);
    }

    protected void _handleActionGroupAddNew(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionGroupEdit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionGroupEdit(request, response, context);
    }

    protected void _handleActionGroupEdit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * Remove entry; exceptions from the hook, declared as plain Exception, reach the caller
     * unchanged.
     */
    public void handleActionGroupRemove(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionGroupRemove(request, response, context);
    }

    protected void _handleActionGroupRemove(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * This and handleActionViewGroup below are separate entries with separate hooks; overriding
     * one leaves the other doing nothing.
     */
    public void handleActionGroupView(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionGroupView(request, response, context);
    }

    protected void _handleActionGroupView(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionViewGroup(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionViewGroup(request, response, context);
    }

    protected void _handleActionViewGroup(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * User view entry, forwarding like the others to its own empty hook.
     */
    public void handleActionViewUser(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionViewUser(request, response, context);
    }

    protected void _handleActionViewUser(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
