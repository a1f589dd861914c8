/*
 * Request-level entry points for the edit screen's line actions (add, delete, move up, move down),
 * its layout actions (layout, layout preview, layout report, unlayout report), merge and original.
 * Each public method takes the request, response and context and passes all three, unchanged and
 * in the same order, to its hook. The class adds no state and no checks of its own, so any
 * behaviour and any exception come only from what a subclass puts in the hooks.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.EditUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 * Web handler base of the BussAnalysisEdit screen: each public handle method forwards to its protected hook,
 * which does nothing until the subclass overrides it.
 */
public abstract class AbstractBussAnalysisEditUIHandler extends EditUIHandler
{
    /**
     * Returns as soon as the hook returns; nothing here catches, so whatever the hook throws
     * reaches the caller as it is.
     */
    public void handleActionAddLine(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAddLine(request, response, context);
    }

    /**
     * Left empty, an add-line request completes with no effect from this class, and the response
     * is left as the caller passed it.
     */
    protected void _handleActionAddLine(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionDelLine(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionDelLine(request, response, context);
    }

    protected void _handleActionDelLine(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionDownLine(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionDownLine(request, response, context);
    }

    protected void _handleActionDownLine(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * Layout, layout preview, layout report and unlayout report are four separate entries with
     * four separate hooks, so overriding one leaves the other three empty.
     */
    public void handleActionLayout(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionLayout(request, response, context);
    }

    protected void _handleActionLayout(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionLayoutPreview(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionLayoutPreview(request, response, context);
    }

    protected void _handleActionLayoutPreview(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionLayoutReport(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionLayoutReport(request, response, context);
    }

    protected void _handleActionLayoutReport(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * Merge follows the same single forwarding call, and no check on the request runs before the
     * hook.
     */
    public void handleActionMerge(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionMerge(request, response, context);
    }

    protected void _handleActionMerge(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionOriginal(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionOriginal(request, response, context);
    }

    protected void _handleActionOriginal(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionUnlayoutReport(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionUnlayoutReport(request, response, context);
    }

    protected void _handleActionUnlayoutReport(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * The up-line entry mirrors the down-line one, but the two hooks are independent, so a
     * subclass that overrides only one leaves the other a no-op.
     */
    public void handleActionUpLine(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionUpLine(request, response, context);
    }

    protected void _handleActionUpLine(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
