/*
 * Server-side handler for the solution-select UI; init delegates to the base class.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class BussAnalysisSolutionSelectUIHandler extends AbstractBussAnalysisSolutionSelectUIHandler
{
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
	{
		super._handleInit(request, response, context);
	}
	
	/**
	 * _handleSubAction, _handleCancelAction, _handleSelAllAction and _handleCelAllAction all
	 * override the base handlers with empty bodies, so none of them does any server-side work.
	 */
	protected void _handleSubAction(RequestContext request, ResponseContext response, Context context) throws Exception
	{
	}
	
	protected void _handleCancelAction(RequestContext request, ResponseContext response, Context context) throws Exception
	{
	}
	
	protected void _handleSelAllAction(RequestContext request, ResponseContext response, Context context) throws Exception
	{
	}
	
	protected void _handleCelAllAction(RequestContext request, ResponseContext response, Context context) throws Exception
	{
	}
 }
