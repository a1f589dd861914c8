/*
 * List UI handler for ship invoices. Its _handleInit override just calls the superclass with the
 * same arguments, so initialisation matches the inherited one.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class ShipInvoiceListUIHandler extends
		AbstractShipInvoiceListUIHandler {
    
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
        super._handleInit(request, response, context);
     }
}
