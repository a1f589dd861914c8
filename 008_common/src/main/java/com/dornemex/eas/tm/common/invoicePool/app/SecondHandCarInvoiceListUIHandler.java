/*
 * List UI handler for second-hand car invoices. Its _handleInit override only delegates to the
 * superclass with the same arguments, so initialisation is inherited unchanged.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class SecondHandCarInvoiceListUIHandler extends
		AbstractSecondHandCarInvoiceListUIHandler {
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
        super._handleInit(request, response, context);
    }
}
