/*
 * Batch handler for the auto-import edit screen: initialisation is delegated to the parent
 * handler, while the schedule, enable, disable and execute actions are overridden with empty
 * bodies. Those requests therefore complete without touching the response or calling the
 * auto-import controller from this handler.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class AutoImportDefineEditUIHandler extends AbstractAutoImportDefineEditUIHandler
{
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
    }
    
    @Override
	protected void _handleActionSchedule(RequestContext request, ResponseContext response, Context context)
			throws Exception {
		
	}
	@Override
	protected void _handleActionEnable(RequestContext request, ResponseContext response, Context context)
			throws Exception {
		
	}
	@Override
	protected void _handleActionDisable(RequestContext request, ResponseContext response,
			Context context) throws Exception {
		
	}
	@Override
	protected void _handleActionExecute(RequestContext request, ResponseContext response,
			Context context) throws Exception {
		
	}
	
    
}
