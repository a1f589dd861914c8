/*
 * Server-side handler for the full electronic invoice list screen. It extends the abstract list
 * handler and overrides its init hook and its per-action hooks, and each hook receives the
 * request, the response and the server context. Because these overrides replace the inherited
 * methods, the behaviour for each action comes from this class rather than from the base.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class FullElecInvoiceListUIHandler extends AbstractFullElecInvoiceListUIHandler {
	protected void _handleInit(RequestContext request, ResponseContext response, Context ctx) throws Exception{
		// The base initialization runs first, and any setup added below runs after it.
		super._handleInit(request, response, ctx);
		
		
	}
	
	/**
	 * None of the action hooks calls super, so whatever the base class does for these actions is
	 * not run.
	 */
	protected void _handleActionDownLoadInvoice(RequestContext request, ResponseContext response, Context ctx)
	throws Exception{
	}
	
	protected void _handleActionViewInvoice(RequestContext request, ResponseContext response, Context ctx)
	throws Exception{
	}
	
	protected void _handleActionClaimInvoice(RequestContext request, ResponseContext response, Context ctx)
	throws Exception{
	}
	
	protected void _handleActionAcceptInv(RequestContext request, ResponseContext response, Context ctx)
	throws Exception{
	}
	
	protected void _handleActionCancelAcceptInv(RequestContext request, ResponseContext response, Context ctx)
	throws Exception{
	}
	
	protected void _handleActionPwyAccept(RequestContext request, ResponseContext response, Context ctx)
	throws Exception{
	}
	
	protected void _handleActionUseing(RequestContext request, ResponseContext response, Context ctx)
	throws Exception{
	}
	
	
	protected void _handleActionSupplier(RequestContext request, ResponseContext response, Context ctx)
	throws Exception{
	}
	
	protected void _handleActionSetProject(RequestContext request, ResponseContext response, Context ctx)
	throws Exception{
	}
	
	protected void _handleActionDeduct(RequestContext request, ResponseContext response, Context ctx)
	throws Exception{
	}
	
	
	protected void _handleActionTaxTransfer(RequestContext request, ResponseContext response, Context ctx)
	throws Exception{
	}
	
}
