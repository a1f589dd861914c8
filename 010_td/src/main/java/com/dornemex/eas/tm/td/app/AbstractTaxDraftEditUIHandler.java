/*
 * Routes the edit screen's actionAudit, actionComfire and actionUnAudit requests to overridable
 * hooks, each getting the request, response and server context exactly as received.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.EditUIHandler;

/**
 * Generated web handler base of TaxDraftEditUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractTaxDraftEditUIHandler extends EditUIHandler
{
    /**
     * Override _handleactionAudit, not this method, so the entry point keeps forwarding to it.
     */
    public void handleactionAudit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleactionAudit(request, response, context);
    }

    protected void _handleactionAudit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * Same forwarding for actionComfire; the empty default leaves the response untouched.
     */
    public void handleactionComfire(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleactionComfire(request, response, context);
    }

    protected void _handleactionComfire(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * Same forwarding for actionUnAudit, with the same empty default.
     */
    public void handleactionUnAudit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleactionUnAudit(request, response, context);
    }

    protected void _handleactionUnAudit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
