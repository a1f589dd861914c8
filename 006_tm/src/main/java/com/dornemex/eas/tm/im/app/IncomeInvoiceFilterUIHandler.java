/*
 * Batch handler for the invoice filter screen; its only override passes initialization to the
 * abstract parent, so it behaves as the parent does.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class IncomeInvoiceFilterUIHandler extends AbstractIncomeInvoiceFilterUIHandler {
    public IncomeInvoiceFilterUIHandler() {
        super();
    }

    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context Context) throws Exception {
        super._handleInit(request, response, Context);
    }
}
