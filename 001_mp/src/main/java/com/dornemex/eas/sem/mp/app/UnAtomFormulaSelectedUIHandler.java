/*
 * Batch UI handler whose init only calls the parent's init and adds nothing else.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class UnAtomFormulaSelectedUIHandler extends
		AbstractUnAtomFormulaSelectedUIHandler {
	protected void _handleInit(RequestContext requestContext,ResponseContext responseContext, Context ctx) throws Exception {
		super._handleInit(requestContext, responseContext, ctx);

	}
}
