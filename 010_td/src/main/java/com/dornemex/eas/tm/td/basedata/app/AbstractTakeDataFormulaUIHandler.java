/*
 * Routes the Cancel and Comfire actions of TakeDataFormulaUI to per-action hooks; the class holds
 * no state, so each call depends only on the arguments it is given.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.CoreUIHandler;

/**
 * Generated web handler base of TakeDataFormulaUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractTakeDataFormulaUIHandler extends CoreUIHandler
{
    public void handleactionCancel(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleactionCancel(request, response, context);
    }

    /**
     * The cancel action has no behaviour until a subclass overrides this hook; request, response
     * and context arrive exactly as handleactionCancel received them.
     */
    protected void _handleactionCancel(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleactionComfire(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleactionComfire(request, response, context);
    }

    /**
     * The Comfire action likewise does nothing until a subclass overrides this hook, which gets
     * the same three arguments as handleactionComfire.
     */
    protected void _handleactionComfire(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
