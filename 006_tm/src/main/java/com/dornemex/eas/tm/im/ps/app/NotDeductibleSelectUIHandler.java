/*
 * Concrete not-deductible selection handler that overrides the select-all, delete-all,
 * deduct-check and undo-not-check hooks with empty bodies, so any of those actions returns without
 * effect. Init is passed to the parent. Undo check is not overridden here and falls back to
 * CheckServiceUIHandler's empty version.
 */
package com.dornemex.eas.tm.im.ps.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class NotDeductibleSelectUIHandler extends AbstractNotDeductibleSelectUIHandler
{
    public NotDeductibleSelectUIHandler()
    {
        super();
    }

    protected void _handleInit(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        super._handleInit(request, response, context);
    }

    /**
     * This replaces the inherited select-all hook, and the public handleActionSelectAll entry
     * point still routes here.
     */
    protected void _handleActionSelectAll(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    protected void _handleActionDeleteAll(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    protected void _handleActionDeductCheck(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    protected void _handleUndoNotCheck(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }
}
