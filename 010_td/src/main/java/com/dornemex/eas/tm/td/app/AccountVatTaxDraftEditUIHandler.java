/*
 * Edit handler for account VAT tax drafts that overrides only init and passes the call straight to
 * its superclass, so its behavior is the superclass's.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class AccountVatTaxDraftEditUIHandler extends AbstractAccountVatTaxDraftEditUIHandler
{
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}
}
