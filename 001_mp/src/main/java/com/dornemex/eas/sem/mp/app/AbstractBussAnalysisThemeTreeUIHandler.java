/*
 * Request dispatch for the business analysis theme tree-list screen. Each public handleX method
 * forwards the request, response and context to a protected _handleX hook, and every hook is empty
 * here. A subclass overrides only the actions it supports; any action left alone returns without
 * touching the response.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.TreeListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 * Abstract with no state, so the request, response and context parameters are the only data passed
 * between a handler and its hook.
 */
public abstract class AbstractBussAnalysisThemeTreeUIHandler extends TreeListUIHandler
{
    public void handleActionPermission(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
			// Exceptions from the hook propagate unchanged to the caller.
			_handleActionPermission(request, response, context);
    }

    /**
     * No-op by default. An override should write its results into response.
     */
    protected void _handleActionPermission(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    public void handleSynBussTree(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
			// Same forwarding pattern as the permission action; the remaining actions below repeat
			// it.
			_handleSynBussTree(request, response, context);
    }

    protected void _handleSynBussTree(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    public void handleActionRolePermission(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
			_handleActionRolePermission(request, response, context);
    }

    protected void _handleActionRolePermission(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    public void handleActionUserPermission(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
			_handleActionUserPermission(request, response, context);
    }

    protected void _handleActionUserPermission(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    public void handleActionBatchPermission(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
			_handleActionBatchPermission(request, response, context);
    }

    protected void _handleActionBatchPermission(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    public void handleActionPermissionDel(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
			_handleActionPermissionDel(request, response, context);
    }

    protected void _handleActionPermissionDel(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    public void handleActionPermissionView(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
			_handleActionPermissionView(request, response, context);
    }

    protected void _handleActionPermissionView(RequestContext request, ResponseContext response, Context context) throws Exception {
    }
}
