/*
 * Gives a bill edit UI handler seven line actions: up, down, top and bottom line moves, plus merge
 * insert, merge add and merge remove. Each public handle method passes its request, response and
 * context unchanged to a protected hook with the same name and a leading underscore, and every
 * hook here has an empty body. Subclasses override the hooks, while callers keep calling the
 * public methods, which stay the single entry point for each action.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreBillEditUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractItemDimensionEditUIHandler extends CoreBillEditUIHandler {
    public AbstractItemDimensionEditUIHandler() {
        super();
    }

    /**
     * Forwards to the hook, and any Exception thrown by an override reaches the caller unchanged.
     */
    public void handleActionUpLine(RequestContext request, ResponseContext response, Context context) throws Exception {
        this._handleActionUpLine(request, response, context);
    }

    /**
     * The hook is empty, so an action with no override finishes without touching the response.
     */
    protected void _handleActionUpLine(RequestContext request, ResponseContext response, Context context)
            throws Exception {
    }

    public void handleActionDownLine(RequestContext request, ResponseContext response, Context context)
            throws Exception {
        this._handleActionDownLine(request, response, context);
    }

    protected void _handleActionDownLine(RequestContext request, ResponseContext response, Context context)
            throws Exception {
    }

    public void handleActionTopLine(RequestContext request, ResponseContext response, Context context)
            throws Exception {
        this._handleActionTopLine(request, response, context);
    }

    protected void _handleActionTopLine(RequestContext request, ResponseContext response, Context context)
            throws Exception {
    }

    public void handleActionBottomLine(RequestContext request, ResponseContext response, Context context)
            throws Exception {
        this._handleActionBottomLine(request, response, context);
    }

    protected void _handleActionBottomLine(RequestContext request, ResponseContext response, Context context)
            throws Exception {
    }

    /**
     * The three merge actions use the same forward-to-hook pattern as the four line-move actions
     * above.
     */
    public void handleActionMergeInsertLine(RequestContext request, ResponseContext response, Context context)
            throws Exception {
        this._handleActionMergeInsertLine(request, response, context);
    }

    protected void _handleActionMergeInsertLine(RequestContext request, ResponseContext response, Context context)
            throws Exception {
    }

    public void handleActionMergeAddLine(RequestContext request, ResponseContext response, Context context)
            throws Exception {
        this._handleActionMergeAddLine(request, response, context);
    }

    protected void _handleActionMergeAddLine(RequestContext request, ResponseContext response, Context context)
            throws Exception {
    }

    public void handleActionMergeRemoveLine(RequestContext request, ResponseContext response, Context context)
            throws Exception {
        this._handleActionMergeRemoveLine(request, response, context);
    }

    protected void _handleActionMergeRemoveLine(RequestContext request, ResponseContext response, Context context)
            throws Exception {
    }

}
