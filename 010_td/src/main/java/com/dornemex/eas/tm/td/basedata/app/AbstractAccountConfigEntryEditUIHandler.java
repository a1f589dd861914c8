/*
 * Request, response and context pass unchanged from each public handler to its protected hook. A
 * subclass changes behaviour by overriding _handleActionFormula or _handleActionNew, never the
 * public methods.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.CoreUIHandler;

/**
 * Generated web handler base of AccountConfigEntryEditUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractAccountConfigEntryEditUIHandler extends CoreUIHandler
{
    public void handleActionFormula(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionFormula(request, response, context);
    }

    /**
     * Empty by default, so an unhandled formula action returns without touching the response and
     * throws nothing.
     */
    protected void _handleActionFormula(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionNew(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionNew(request, response, context);
    }

    /**
     * Empty by default, like the formula hook.
     */
    protected void _handleActionNew(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
