package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 * Init adds nothing beyond the parent's handling; any extra init steps belong after the super
 * call.
 */
public class TaxDraftWFEditUIHandler extends AbstractTaxDraftWFEditUIHandler {

	/**
	 * handler's init service
	 * 
	 * @param request
	 *            RequestContext
	 * @param response
	 *            ResponseContext
	 * @param context
	 *            Context
	 * @throws Exception
	 *             exception
	 */
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}
}
