/*
 * Initialises the train invoice list UI by passing the request, response and context straight to
 * the inherited handler, with no behaviour of its own.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TrainInvoiceListUIHandler extends AbstractTrainInvoiceListUIHandler
{
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    		super._handleInit(request, response, context);
    }
}
