/*
 * Web entry points for two ItemEditUI actions, formula editing and sum-item editing, on an
 * EditUIHandler base. Each hook returns void, so any output has to go through the response object,
 * and any Exception a hook throws reaches the caller without being caught here.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.EditUIHandler;

/**
 * Generated web handler base of ItemEditUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractItemEditUIHandler extends EditUIHandler
{
    /**
     * Does no work of its own beyond forwarding, so behavior changes belong in the protected hook.
     */
    public void handleActionEditFormula(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionEditFormula(request, response, context);
    }

    protected void _handleActionEditFormula(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionEditSumItems(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionEditSumItems(request, response, context);
    }

    protected void _handleActionEditSumItems(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
