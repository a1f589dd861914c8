/*
 * Request handler for the tax archive list UI, built on its abstract parent: initialization passes
 * through unchanged to the parent's init, and the print and print-preview action hooks are
 * overridden in this class.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxArchiveListUIHandler extends AbstractTaxArchiveListUIHandler
{
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, com.dornemex.bos.Context context)
			throws Exception
    {
		super._handleInit(request, response, context);
    }

	@Override
	protected void _handleActionTDPrint(RequestContext request, ResponseContext response,
			com.dornemex.bos.Context context) throws Exception {
	}

	@Override
	protected void _handleActionTDPrintPreview(RequestContext request, ResponseContext response,
			com.dornemex.bos.Context context) throws Exception {
	}    
}
