package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 * Web handler base of the KPIStandardValue screen: each public handle method forwards to its protected hook,
 * which does nothing until the subclass overrides it.
 */
public abstract class AbstractKPIStandardValueUIHandler extends CoreUIHandler
{
    public void handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionCancel(request, response, context);
    }

    protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionConfirm(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionConfirm(request, response, context);
    }

    protected void _handleActionConfirm(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
