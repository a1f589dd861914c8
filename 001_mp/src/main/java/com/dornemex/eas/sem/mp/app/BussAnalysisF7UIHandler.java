/*
 * Server-side handler for the F7 selection UI; init defers to the base class.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class BussAnalysisF7UIHandler extends AbstractBussAnalysisF7UIHandler
{
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
	{
		super._handleInit(request, response, context);
	}
	
	/**
	 * Submit and cancel are overridden with empty bodies, so neither does any server-side work.
	 */
	protected void _handleSubmitAction(RequestContext request, ResponseContext response, Context context) throws Exception
	{
	}
	
	protected void _handleCancelAction(RequestContext request, ResponseContext response, Context context) throws Exception
	{
	}
 }
