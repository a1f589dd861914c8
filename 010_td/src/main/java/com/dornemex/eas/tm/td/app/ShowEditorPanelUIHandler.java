/*
 * UI handler for the editor panel. Init passes the call to the parent handler. The OK, Cancel and
 * Print actions are overridden with empty bodies, so none of them does any server-side work
 * through this class.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class ShowEditorPanelUIHandler extends AbstractShowEditorPanelUIHandler
{
    public ShowEditorPanelUIHandler(){
        super();
    }

	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}

	@Override
	protected void _handleActionOk(RequestContext request, ResponseContext response, Context context) throws Exception {
		
	}

	@Override
	protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception {
		
	}

	@Override
	protected void _handleActionPrint(RequestContext request, ResponseContext response, Context context) throws Exception {
		
	}
	
}
