/*
 * Routes the check-invoice UI action to an overridable hook. The public handler passes the
 * request, response and context through unchanged, and the hook's default body does nothing, so
 * the action has an effect only when a subclass overrides it.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreBillEditUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractIncomeInvoiceEditUIHandler extends CoreBillEditUIHandler
{
    public AbstractIncomeInvoiceEditUIHandler()
    {
        super();
    }
    public void handleActionCheckInvoice(RequestContext request, ResponseContext response, Context ctx) throws Exception
    {
        _handleActionCheckInvoice(request, response, ctx);
    }
    protected void _handleActionCheckInvoice(RequestContext request, ResponseContext response, Context ctx) throws Exception
    {
    }
}
