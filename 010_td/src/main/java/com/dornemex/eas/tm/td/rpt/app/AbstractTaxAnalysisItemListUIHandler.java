/*
 * Tree-list UI handler base that exposes two actions. Each is a public method that forwards its
 * three arguments to a protected hook. The hooks are empty here, so a subclass overrides them to
 * give the actions any effect.
 */
package com.dornemex.eas.tm.td.rpt.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.TreeListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractTaxAnalysisItemListUIHandler extends TreeListUIHandler
{
    public AbstractTaxAnalysisItemListUIHandler()
    {
    }

    /**
     * Entry point only; the real work belongs in the hook below.
     */
    public void handleActionDSSetting(RequestContext request, ResponseContext response, Context ctx)throws Exception
    {
        _handleActionDSSetting(request, response,ctx);
    }

    protected void _handleActionDSSetting(RequestContext request, ResponseContext response, Context ctx)throws Exception
    {
    }

    public void handleActionDSContditionSetting(RequestContext request, ResponseContext response, Context ctx)throws Exception
    {
        _handleActionDSContditionSetting(request, response,ctx);
    }
    
    protected void _handleActionDSContditionSetting(RequestContext request, ResponseContext response, Context ctx) throws Exception
    {
    }

}
