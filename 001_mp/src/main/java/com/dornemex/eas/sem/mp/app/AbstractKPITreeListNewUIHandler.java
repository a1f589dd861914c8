/*
 * Adds pass-through action pairs on top of MpCoreTreeListUIHandler, rather than on CoreUIHandler
 * directly as the other screen handlers do. Each public entry forwards its three arguments to a
 * protected hook and catches nothing. The hooks keep no shared state, so each action depends only
 * on what the request and context carry.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 * Web handler base of the KPITreeListNew screen: each public handle method forwards to its protected hook,
 * which does nothing until the subclass overrides it.
 */
public abstract class AbstractKPITreeListNewUIHandler extends MpCoreTreeListUIHandler
{
    public void handleActionAddNew(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAddNew(request, response, context);
    }

    /**
     * Receives exactly the arguments given to handleActionAddNew; nothing is prepared before the
     * call.
     */
    protected void _handleActionAddNew(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionAssign(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAssign(request, response, context);
    }

    /**
     * The entry returns void, so any result of Assign must be written to the response passed here.
     */
    protected void _handleActionAssign(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionAutoCalculate(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAutoCalculate(request, response, context);
    }

    /**
     * Exceptions thrown here are not caught by handleActionAutoCalculate and reach its caller
     * unchanged.
     */
    protected void _handleActionAutoCalculate(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionDisable(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionDisable(request, response, context);
    }

    /**
     * Disable and Enable are separate hooks; overriding one leaves the other empty.
     */
    protected void _handleActionDisable(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionEdit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionEdit(request, response, context);
    }

    /**
     * Edit and View are dispatched independently; nothing here routes one through the other.
     */
    protected void _handleActionEdit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionEnable(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionEnable(request, response, context);
    }

    /**
     * Counterpart of _handleActionDisable, called only from handleActionEnable.
     */
    protected void _handleActionEnable(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionImport(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionImport(request, response, context);
    }

    /**
     * Any input for Import must come from the request or the context, since this class holds no
     * fields.
     */
    protected void _handleActionImport(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionView(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionView(request, response, context);
    }

    /**
     * Default is empty, so handleActionView returns without touching the response until a subclass
     * overrides this hook.
     */
    protected void _handleActionView(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
