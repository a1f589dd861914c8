/*
 * Abstract batch UI handler that gives each assignment-screen action a public entry point and a
 * protected hook. Every public handleAction method forwards its request, response and context
 * unchanged to the matching underscore method. Those underscore methods are empty here, so an
 * action does nothing unless a subclass overrides its hook. Exceptions thrown by a hook reach the
 * caller of the public method, since neither layer catches anything.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractGroupAssignUIHandler extends CoreUIHandler
{
    /**
     * Public entry for the assign action; it adds no checks or state of its own before delegating.
     */
    public void handleActionAssign(RequestContext request, ResponseContext response, Context context) throws Exception {
        this._handleActionAssign(request, response, context);
    }

    /**
     * Empty by default: a request routed here leaves the response untouched unless a subclass
     * fills this in.
     */
    protected void _handleActionAssign(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    /**
     * The assigned and not-assigned actions follow the same forward-to-hook shape; each has its
     * own hook, so overriding one leaves the others empty.
     */
    public void handleActionAssigned(RequestContext request, ResponseContext response, Context context) throws Exception {
        this._handleActionAssigned(request, response, context);
    }

    protected void _handleActionAssigned(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    public void handleActionNotAssigned(RequestContext request, ResponseContext response, Context context) throws Exception {
        this._handleActionNotAssigned(request, response, context);
    }

    protected void _handleActionNotAssigned(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    /**
     * Select-all and deselect-all are split into separate hooks rather than one toggle, so each
     * needs its own override.
     */
    public void handleActionAllSelect(RequestContext request, ResponseContext response, Context context) throws Exception {
        this._handleActionAllSelect(request, response, context);
    }

    protected void _handleActionAllSelect(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    public void handleActionAllDisselect(RequestContext request, ResponseContext response, Context context) throws Exception {
        this._handleActionAllDisselect(request, response, context);
    }

    protected void _handleActionAllDisselect(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    /**
     * SelectAllOU and DisselectAllOU follow the same pass-through shape, and their behaviour lives
     * only in an overridden hook.
     */
    public void handleActionSelectAllOU(RequestContext request, ResponseContext response, Context context) throws Exception {
        this._handleActionSelectAllOU(request, response, context);
    }

    protected void _handleActionSelectAllOU(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    public void handleActionDisselectAllOU(RequestContext request, ResponseContext response, Context context) throws Exception {
        this._handleActionDisselectAllOU(request, response, context);
    }

    protected void _handleActionDisselectAllOU(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    /**
     * AssignToLowerCU and AssignToCompany delegate in the same way; with no override, calling
     * either completes without error and without effect.
     */
    public void handleActionAssignToLowerCU(RequestContext request, ResponseContext response, Context context) throws Exception {
        this._handleActionAssignToLowerCU(request, response, context);
    }

    protected void _handleActionAssignToLowerCU(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    public void handleActionAssignToCompany(RequestContext request, ResponseContext response, Context context) throws Exception {
        this._handleActionAssignToCompany(request, response, context);
    }

    protected void _handleActionAssignToCompany(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    /**
     * DisplayAll forwards to an empty hook like the rest.
     */
    public void handleActionDisplayAll(RequestContext request, ResponseContext response, Context context) throws Exception {
        this._handleActionDisplayAll(request, response, context);
    }

    protected void _handleActionDisplayAll(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    /**
     * SelectAllCA and DisSelectAllCA are the last pair; their hooks are also empty here, so the
     * class as a whole performs no action until subclassed.
     */
    public void handleActionSelectAllCA(RequestContext request, ResponseContext response, Context context) throws Exception {
        this._handleActionSelectAllCA(request, response, context);
    }

    protected void _handleActionSelectAllCA(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    public void handleActionDisSelectAllCA(RequestContext request, ResponseContext response, Context context) throws Exception {
        this._handleActionDisSelectAllCA(request, response, context);
    }

    protected void _handleActionDisSelectAllCA(RequestContext request, ResponseContext response, Context context) throws Exception {
    }
}
