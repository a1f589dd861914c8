/*
 * List handler for account VAT tax drafts that overrides only init and hands the call directly to
 * its superclass without adding any steps.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class AccountVatTaxDraftListUIHandler extends AbstractAccountVatTaxDraftListUIHandler
{
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}
}
