/*
 * Request handler for the theme tree screen. Init passes its request, response and context
 * straight to the abstract base handler. The tree-sync handler and the six permission action
 * handlers override their base hooks with empty bodies, so none of them writes anything to the
 * response.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class BussAnalysisThemeTreeUIHandler extends AbstractBussAnalysisThemeTreeUIHandler
{
    public BussAnalysisThemeTreeUIHandler()
    {
        super();
    }
    
    /**
     * Defers all setup to the base handler without any extra steps.
     */
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception{
    		 super._handleInit(request,response,context);
    	}

	protected void _handleSynBussTree(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		
	}

	protected void _handleActionPermission(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		
	}

	protected void _handleActionRolePermission(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		
	}

	protected void _handleActionUserPermission(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		
	}

	protected void _handleActionBatchPermission(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		
	}

	protected void _handleActionPermissionDel(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		
	}

	protected void _handleActionPermissionView(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		
	}

}
