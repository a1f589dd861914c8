/*
 * List UI handler for tax draft confirm bills whose init step only passes through to the inherited
 * handler, adding no behaviour of its own.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxDraftConfirmBillListUIHandler extends AbstractTaxDraftConfirmBillListUIHandler
{
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
    }
}
