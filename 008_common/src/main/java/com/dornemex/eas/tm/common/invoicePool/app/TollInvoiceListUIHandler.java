/*
 * Handles list UI requests for toll invoices; its init step only calls the parent's _handleInit
 * with the same request, response and context.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TollInvoiceListUIHandler extends AbstractTollInvoiceListUIHandler {
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response,
            Context context) throws Exception {

        super._handleInit(request, response, context);

    }
}
