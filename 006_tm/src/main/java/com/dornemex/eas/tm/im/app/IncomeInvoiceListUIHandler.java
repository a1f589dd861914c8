/*
 * Batch handler for the invoice list screen. Initialization goes to the abstract parent, and the
 * download-invoice action is overridden with an empty body.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class IncomeInvoiceListUIHandler extends AbstractIncomeInvoiceListUIHandler {
    public IncomeInvoiceListUIHandler() {
        super();
    }

    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context Context) throws Exception {
        super._handleInit(request,response,Context);
    }

    /**
     * Empty override: the download action does nothing here and the parent's version is not
     * called.
     */
    @Override
    protected void _handleActionDownLoadInvoice(RequestContext request, ResponseContext response, Context Context) throws Exception {
    }
}
