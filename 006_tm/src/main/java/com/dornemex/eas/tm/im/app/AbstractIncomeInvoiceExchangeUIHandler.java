/*
 * Forwards the OK and Exit actions to protected hooks. Both hooks have empty bodies, so a subclass
 * decides what each action does by overriding the underscore method.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.CoreUIHandler;

public abstract class AbstractIncomeInvoiceExchangeUIHandler extends CoreUIHandler
{
    public void handleActionOK(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionOK(request, response, context);
    }

    protected void _handleActionOK(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionExit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionExit(request, response, context);
    }

    /**
     * Exit does nothing by default; the request, response and context reach the hook unchanged.
     */
    protected void _handleActionExit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

}
