/*
 * Hooks for the audit and unaudit actions of the used-car invoice request edit screen. Each public
 * handle method passes request, response and context to a protected method that is empty here, so
 * the action does nothing until a subclass overrides that protected method.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.CoreBillEditUIHandler;

public abstract class AbstractUsedCarInvoiceReqEditUIHandler extends CoreBillEditUIHandler
{
    public void handleactionAudit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleactionAudit(request, response, context);
    }

    protected void _handleactionAudit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleactionUnAudit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleactionUnAudit(request, response, context);
    }

    protected void _handleactionUnAudit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

}
