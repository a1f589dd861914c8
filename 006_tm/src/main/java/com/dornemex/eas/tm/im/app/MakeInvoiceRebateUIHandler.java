/*
 * Batch handler for the make-invoice rebate UI; its init step only forwards to
 * AbstractMakeInvoiceRebateUIHandler and adds nothing.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class MakeInvoiceRebateUIHandler extends AbstractMakeInvoiceRebateUIHandler
{
	protected void _handleInit(RequestContext request, ResponseContext response, Context ctx) throws Exception
    {
    	super._handleInit(request,response,ctx);
    }
}
