/*
 * Concrete handler for the invoice check filter whose init only calls the parent's. It is also the
 * parent of the not-deductible select filter base, which inherits this init.
 */
package com.dornemex.eas.tm.im.ps.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class InvoiceCheckFilterUIHandler extends AbstractInvoiceCheckFilterUIHandler
{
    public InvoiceCheckFilterUIHandler()
    {
        super();
    }

    protected void _handleInit(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        super._handleInit(request, response, context);
    }
}
