/*
 * List-screen handler over CommonQueryListUIHandler that adds one action, whose public entry
 * forwards unchanged to an empty protected method for a subclass to override.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CommonQueryListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractDWFactKpiListUIHandler extends CommonQueryListUIHandler
{
    public AbstractDWFactKpiListUIHandler()
    {
    }

    public void handleactionFactCalculate(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleactionFactCalculate(request, response, context);
    }

    /**
     * Does nothing unless overridden.
     */
    protected void _handleactionFactCalculate(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

}
