/*
 * Abstract list handler whose public data-source action forwards to a protected hook that does
 * nothing by default, so subclasses change the behaviour by overriding the hook.
 */
package com.dornemex.eas.tm.td.est.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractCalcFormulaListUIHandler extends com.dornemex.eas.framework.app.ListUIHandler
{
    public void handleActionDataSourceSet(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        this._handleActionDataSourceSet(request, response, context);
    }

    /**
     * Left empty, so the action completes without effect unless a subclass overrides it.
     */
    protected void _handleActionDataSourceSet(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
