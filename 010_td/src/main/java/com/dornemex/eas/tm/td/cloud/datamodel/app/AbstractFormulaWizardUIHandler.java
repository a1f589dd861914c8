/*
 * Web entry point for the formula wizard's Clear and Ok actions. The public handlers do no work
 * themselves and pass every argument unchanged to protected hooks for a subclass to override.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.CoreUIHandler;

/**
 * Generated web handler base of FormulaWizardUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractFormulaWizardUIHandler extends CoreUIHandler
{
    public void handleActionClear(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionClear(request, response, context);
    }

    /**
     * No-op until overridden, so a Clear request leaves the response as it was.
     */
    protected void _handleActionClear(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionOk(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionOk(request, response, context);
    }

    /**
     * No-op until overridden, so an Ok request leaves the response as it was.
     */
    protected void _handleActionOk(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
