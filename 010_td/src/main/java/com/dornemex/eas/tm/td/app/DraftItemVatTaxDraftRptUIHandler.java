/*
 * Server-side UI handler for the VAT tax draft report view. Its init step only passes the call to
 * the parent handler and adds no behaviour of its own.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class DraftItemVatTaxDraftRptUIHandler extends AbstractDraftItemVatTaxDraftRptUIHandler
{
    public DraftItemVatTaxDraftRptUIHandler(){
        super();
    }

	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}
}
