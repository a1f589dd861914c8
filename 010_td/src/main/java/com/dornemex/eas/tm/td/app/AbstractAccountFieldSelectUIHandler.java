/*
 * Web request handler base for a field selection dialog with add, remove, reorder and confirm
 * actions. Each public handleActionXxx forwards its request, response and context unchanged to a
 * protected _handleActionXxx hook that is empty here, so an action does nothing until a subclass
 * overrides that hook. The public methods are the entry points, and the hooks carry the behaviour.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.CoreUIHandler;

/**
 * Generated web handler base of AccountFieldSelectUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractAccountFieldSelectUIHandler extends CoreUIHandler
{
    /**
     * Any exception thrown by the hook propagates to the caller unchanged, as in every handler
     * below.
     */
    public void handleActionAdd(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAdd(request, response, context);
    }

    /**
     * Empty by default, so the add request has no effect unless it is overridden.
     */
    protected void _handleActionAdd(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * The add-all request takes the same path as add, through its own hook.
     */
    public void handleActionAddAll(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAddAll(request, response, context);
    }

    /**
     * Empty by default; overriding add does not cover add-all.
     */
    protected void _handleActionAddAll(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * Each of the four move requests has a separate hook, so reordering needs all four overridden.
     */
    public void handleActionMoveBottom(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionMoveBottom(request, response, context);
    }

    protected void _handleActionMoveBottom(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * Move down forwards to its own hook, separate from move up.
     */
    public void handleActionMoveDown(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionMoveDown(request, response, context);
    }

    protected void _handleActionMoveDown(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * Move top forwards to its own hook, separate from move bottom.
     */
    public void handleActionMoveTop(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionMoveTop(request, response, context);
    }

    protected void _handleActionMoveTop(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * Move up forwards to its own hook.
     */
    public void handleActionMoveUp(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionMoveUp(request, response, context);
    }

    protected void _handleActionMoveUp(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * Confirm request; as with the others, nothing happens here unless the hook is overridden.
     */
    public void handleActionOk(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionOk(request, response, context);
    }

    protected void _handleActionOk(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * Reduce forwards to its own hook, separate from reduce-all.
     */
    public void handleActionReduce(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionReduce(request, response, context);
    }

    protected void _handleActionReduce(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    /**
     * Reduce-all forwards to its own hook.
     */
    public void handleActionReduceAll(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionReduceAll(request, response, context);
    }

    /**
     * Empty by default; overriding reduce does not cover reduce-all.
     */
    protected void _handleActionReduceAll(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
