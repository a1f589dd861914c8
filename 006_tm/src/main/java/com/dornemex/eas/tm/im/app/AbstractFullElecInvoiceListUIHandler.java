/*
 * Defines the server-side entry points for eleven invoice list actions on top of the inherited tab
 * list handler. Each public handleAction method forwards its request, response and context
 * straight to a protected underscore hook of the matching name. Every hook here has an empty body,
 * so by default an action does nothing and leaves the response untouched. Subclasses override the
 * hooks, not the public methods, to give an action behaviour. Any exception a hook throws reaches
 * the caller unchanged.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractFullElecInvoiceListUIHandler extends InvoiceTabListUIHandler
{
    public AbstractFullElecInvoiceListUIHandler()
    {
        super();
    }
    /**
     * Does dispatch only; the download work belongs in _handleActionDownLoadInvoice, which a
     * subclass overrides.
     */
    public void handleActionDownLoadInvoice(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleActionDownLoadInvoice(request, response, context);
    }

    /**
     * Empty default: without an override, the download action returns normally and makes no change
     * to the response.
     */
    protected void _handleActionDownLoadInvoice(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    public void handleActionViewInvoice(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleActionViewInvoice(request, response, context);
    }

    /**
     * Empty default for viewing; an override is needed before this action has any effect.
     */
    protected void _handleActionViewInvoice(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    public void handleActionClaimInvoice(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleActionClaimInvoice(request, response, context);
    }

    /**
     * Empty default for claiming; the claim work belongs in a subclass override.
     */
    protected void _handleActionClaimInvoice(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    public void handleActionAcceptInv(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleActionAcceptInv(request, response, context);
    }

    protected void _handleActionAcceptInv(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    /**
     * Cancel counterpart of handleActionAcceptInv. Both hooks default to no-ops, so overriding
     * only one leaves the other action silent.
     */
    public void handleActionCancelAcceptInv(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleActionCancelAcceptInv(request, response, context);
    }

    protected void _handleActionCancelAcceptInv(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    public void handleActionPwyAccept(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleActionPwyAccept(request, response, context);
    }

    /**
     * Empty default; a subclass must override this hook for handleActionPwyAccept to do anything.
     */
    protected void _handleActionPwyAccept(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    public void handleActionUseing(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleActionUseing(request, response, context);
    }

    /**
     * The override must use exactly this hook name for handleActionUseing to reach it.
     */
    protected void _handleActionUseing(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    public void handleActionSupplier(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleActionSupplier(request, response, context);
    }

    protected void _handleActionSupplier(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    public void handleActionSetProject(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleActionSetProject(request, response, context);
    }

    /**
     * Empty default for setting a project; request and response pass through untouched unless
     * overridden.
     */
    protected void _handleActionSetProject(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    public void handleActionDeduct(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleActionDeduct(request, response, context);
    }

    protected void _handleActionDeduct(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    public void handleActionTaxTransfer(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleActionTaxTransfer(request, response, context);
    }

    /**
     * Last hook, an empty default like every other hook in this class.
     */
    protected void _handleActionTaxTransfer(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

}
