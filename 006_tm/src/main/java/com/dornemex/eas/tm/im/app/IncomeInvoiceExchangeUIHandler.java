/*
 * Batch handler for the invoice exchange screen. Initialization defers to the abstract parent,
 * while the OK and exit actions are overridden with empty bodies.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class IncomeInvoiceExchangeUIHandler extends AbstractIncomeInvoiceExchangeUIHandler {
    public IncomeInvoiceExchangeUIHandler() {
        super();
    }
    
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context Context) throws Exception {
        super._handleInit(request,response,Context);
    }

    /**
     * Empty override: the OK action does nothing here and the parent's version is not called; the
     * exit action below does the same.
     */
    @Override
    protected void _handleActionOK(RequestContext request, ResponseContext response, Context Context) throws Exception {
    }

    @Override
    protected void _handleActionExit(RequestContext request, ResponseContext response, Context Context) throws Exception {
    }
}
