/*
 * Gives an edit-form handler ten named actions, each a public handleAction entry that forwards
 * request, response and context unchanged to a protected underscore-prefixed hook. Every hook here
 * has an empty body, so each action does nothing until a subclass overrides its hook. The public
 * entries add no checks, and any exception an override throws propagates to the caller. Override
 * the underscore method rather than the public one, so the entry point and its forwarding stay the
 * same.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.EditUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractKPISimpleEditNewUIHandler extends EditUIHandler
{
    public AbstractKPISimpleEditNewUIHandler()
    {
    }

    /**
     * Pure forwarder; the declared Exception comes only from whatever the hook does.
     */
    public void handleActionSetStandardValue(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionSetStandardValue(request, response, context);
    }

    /**
     * The default is a no-op, so the action returns without touching the response unless a
     * subclass overrides this hook.
     */
    protected void _handleActionSetStandardValue(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    /**
     * Separate from handleActionInformalCalculate; each action forwards to its own hook, so
     * overriding one leaves the other empty.
     */
    public void handleActionCalCulate(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionCalCulate(request, response, context);
    }

    protected void _handleActionCalCulate(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    /**
     * The EdgeSave and EdgeEdit actions have independent hooks; overriding one does not supply the
     * other.
     */
    public void handleActionEdgeSave(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionEdgeSave(request, response, context);
    }

    protected void _handleActionEdgeSave(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    public void handleActionEdgeEdit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionEdgeEdit(request, response, context);
    }

    protected void _handleActionEdgeEdit(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    /**
     * The row-delete action does nothing here; any removal must be written in an override of
     * _handleActionDelRow.
     */
    public void handleActionDelRow(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionDelRow(request, response, context);
    }

    protected void _handleActionDelRow(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    public void handleActionSelfEdit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionSelfEdit(request, response, context);
    }

    protected void _handleActionSelfEdit(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    public void handleActionAddFormula(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAddFormula(request, response, context);
    }

    protected void _handleActionAddFormula(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    /**
     * Forwards all three arguments unchanged, as every action entry in this class does.
     */
    public void handleActionAddSelectTimeKpiValue(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAddSelectTimeKpiValue(request, response, context);
    }

    protected void _handleActionAddSelectTimeKpiValue(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    public void handleActionFunParameter(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionFunParameter(request, response, context);
    }

    protected void _handleActionFunParameter(RequestContext request, ResponseContext response, Context context) throws Exception {
    }

    /**
     * Entry for the informal calculation, distinct from handleActionCalCulate.
     */
    public void handleActionInformalCalculate(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionInformalCalculate(request, response, context);
    }

    /**
     * Empty by default, like every other hook here.
     */
    protected void _handleActionInformalCalculate(RequestContext request, ResponseContext response, Context context) throws Exception {
    }
}
