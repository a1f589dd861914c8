/*
 * Declares handlers for eight edit-screen actions. Each public handleAction method passes its
 * request, response and context unchanged to a protected twin whose name starts with an
 * underscore. Every twin has an empty body, so calling any of these actions does nothing and
 * returns normally until a subclass overrides the matching twin.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.EditUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 * The class has no abstract members, so a subclass compiles without overriding anything, and any
 * action it leaves alone silently succeeds.
 */
public abstract class AbstractKPISimpleEditUIHandler extends EditUIHandler
{
    /**
     * Adds nothing of its own and has no catch, so any exception thrown by an override reaches the
     * caller unchanged.
     */
    public void handleActionSetStandardValue(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleActionSetStandardValue(request, response, context);
    }

    /**
     * Empty default. A subclass that needs this action overrides it and receives the same three
     * arguments the public method was given.
     */
    protected void _handleActionSetStandardValue(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    /**
     * The action name is spelled CalCulate with a capital C in the middle. An override must match
     * that spelling exactly, or it declares a new method instead of replacing the empty one below.
     */
    public void handleActionCalCulate(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionCalCulate(request, response, context);
    }

    protected void _handleActionCalCulate(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionEdgeSave(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionEdgeSave(request, response, context);
    }

    protected void _handleActionEdgeSave(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionEdgeEdit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionEdgeEdit(request, response, context);
    }

    protected void _handleActionEdgeEdit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionDelRow(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionDelRow(request, response, context);
    }

    protected void _handleActionDelRow(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionSelfEdit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionSelfEdit(request, response, context);
    }

    protected void _handleActionSelfEdit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionAddFormula(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAddFormula(request, response, context);
    }

    protected void _handleActionAddFormula(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * Same forwarding as the other actions. The protected twin below must be overridden for this
     * action to have any effect.
     */
    public void handleActionAddSelectTimeKpiValue(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAddSelectTimeKpiValue(request, response, context);
    }

    protected void _handleActionAddSelectTimeKpiValue(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

}
