/*
 * Report handler for account VAT tax drafts whose single override, init, delegates unchanged to
 * the superclass, so it has no behavior of its own.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class AccountVatTaxDraftRptUIHandler extends AbstractAccountVatTaxDraftRptUIHandler
{
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}
}
