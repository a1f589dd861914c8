/*
 * Server-side handler for a main screen whose clear-all, select-all, execute and translate actions
 * are separate hooks sharing one request, response and Context signature.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class DioMainUIHandler extends AbstractDioMainUIHandler
{

	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception 
	{
		// Leaves initialisation to the abstract base; without this call the base setup for this
		// handler would not run.
		super._handleInit(request, response, context);
	}

    protected void _handleActionClearAll(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    
    protected void _handleActionSelectAll(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    
    protected void _handleActionExecute(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    
    protected void _handleActionTranslate(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
