/*
 * Handles the edit UI's init request by delegating unchanged to
 * AbstractTaxDeclareVatTaxDraftEditUIHandler; any extra setup belongs around the super call.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxDeclareVatTaxDraftEditUIHandler extends AbstractTaxDeclareVatTaxDraftEditUIHandler
{
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
    }
}
