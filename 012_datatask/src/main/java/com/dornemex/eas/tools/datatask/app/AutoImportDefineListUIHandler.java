/*
 * Batch handler for the auto-import list screen: init runs the parent's handling, while the run,
 * monitor and schedule actions are empty overrides that leave the response unchanged and call
 * nothing.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class AutoImportDefineListUIHandler extends AbstractAutoImportDefineListUIHandler
{
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    	super._handleInit(request, response, context);
    }
    
    @Override
	protected void _handleActionRun(RequestContext request, ResponseContext response, Context context)
			throws Exception {

	}

	@Override
	protected void _handleActionForMonitor(RequestContext request,
			ResponseContext response, Context context) throws Exception {

	}

	@Override
	protected void _handleActionSchedule(RequestContext request, ResponseContext response,
			Context context) throws Exception {

	}

}
