/*
 * Carries two parallel sets of four actions: Add, Del, Up and Down for one list, and the same four
 * with a Company suffix for a second. Every public entry only forwards its three arguments. A
 * subclass that overrides one member of a pair without its twin therefore leaves the twin a silent
 * no-op.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 * Web handler base of the KPIQueryPanel screen: each public handle method forwards to its protected hook,
 * which does nothing until the subclass overrides it.
 */
public abstract class AbstractKPIQueryPanelUIHandler extends CoreUIHandler
{
    public void handleActionAdd(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAdd(request, response, context);
    }

    /**
     * Receives exactly the request, response and context given to handleActionAdd; nothing is read
     * or set before the call.
     */
    protected void _handleActionAdd(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionAddCompany(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAddCompany(request, response, context);
    }

    /**
     * Separate from _handleActionAdd, so company-side behaviour needs its own override even when
     * it mirrors the plain Add.
     */
    protected void _handleActionAddCompany(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionDel(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionDel(request, response, context);
    }

    /**
     * Because the entry has no try block, an exception thrown here reaches the caller of
     * handleActionDel unchanged.
     */
    protected void _handleActionDel(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionDelCompany(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionDelCompany(request, response, context);
    }

    /**
     * Counterpart of _handleActionDel for the Company set, and not shared with it.
     */
    protected void _handleActionDelCompany(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionDown(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionDown(request, response, context);
    }

    /**
     * No state is kept in this class, so any position the Down action depends on must come from
     * the request or the context.
     */
    protected void _handleActionDown(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionDownCompany(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionDownCompany(request, response, context);
    }

    /**
     * Independent of _handleActionDown; overriding one leaves the other empty.
     */
    protected void _handleActionDownCompany(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionUp(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionUp(request, response, context);
    }

    /**
     * The entry returns void, so the response passed here is the only channel for results.
     */
    protected void _handleActionUp(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionUpCompany(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionUpCompany(request, response, context);
    }

    /**
     * Company counterpart of _handleActionUp, dispatched from its own public entry.
     */
    protected void _handleActionUpCompany(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
