/*
 * Core UI handler base with one action, group refresh, whose public method forwards to a protected
 * hook that subclasses override.
 */
package com.dornemex.eas.tm.td.rpt.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractTaxAnalysisPlatformUIHandler extends CoreUIHandler
{
    public AbstractTaxAnalysisPlatformUIHandler()
    {
    }

    public void handleActionGroupRefresh(RequestContext request, ResponseContext response, Context ctx)throws Exception
    {
        _handleActionGroupRefresh(request, response,ctx);
    }
    
    /**
     * Does nothing by default, so without an override the refresh action has no effect.
     */
    protected void _handleActionGroupRefresh(RequestContext request, ResponseContext response, Context ctx) throws Exception
    {
    }

}
