/*
 * Request handler for the invoice helper UI, where every hook receives the framework request, the
 * response and the server Context. Initialization passes straight to the inherited _handleInit.
 * The OK, cancel, add-line, remove-line and PwyDownload hooks override the parent's with empty
 * bodies, so those requests return from this class without reading the request or writing anything
 * into the response.
 */
package com.dornemex.eas.tm.im.app.comp;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class InvoiceHelperUIHandler extends AbstractInvoiceHelperUIHandler
{
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
	{
		super._handleInit(request, response, context);
	}

	@Override
	protected void _handleActionOK(RequestContext request, ResponseContext response, Context context) throws Exception
	{
	}

	@Override
	protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context)
			throws Exception
	{
	}

	@Override
	protected void _handleActionRemoveLine(RequestContext request, ResponseContext response, Context context)
			throws Exception
	{
	}

	@Override
	protected void _handleActionPwyDownload(RequestContext request, ResponseContext response, Context context)
			throws Exception
	{
	}

	@Override
	protected void _handleActionAddLine(RequestContext request, ResponseContext response, Context context)
			throws Exception
	{
	}
}
