/*
 * Server-side handler for the business-analysis edit UI. Only initialisation does anything, by
 * delegating to the base class; every action handler below has an empty body.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class BussAnalysisEditUIHandler extends AbstractBussAnalysisEditUIHandler
{
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
	{
		super._handleInit(request, response, context);
	}
	
	/**
	 * The line, layout, report, merge and original actions all override the base handlers with
	 * empty bodies, so none of these requests changes the response on the server side.
	 */
	protected void _handleActionAddLine(RequestContext request, ResponseContext response, Context context) throws Exception
	{
	}
	
	protected void _handleActionDownLine(RequestContext request, ResponseContext response, Context context) throws Exception
	{
	}
	
	protected void _handleActionUpLine(RequestContext request, ResponseContext response, Context context) throws Exception
	{
	}
	
	protected void _handleActionDelLine(RequestContext request, ResponseContext response, Context context) throws Exception
	{
	}
	
	protected void _handleActionLayoutPreview(RequestContext request, ResponseContext response, Context context) throws Exception
	{
	}
	
	protected void _handleActionLayout(RequestContext request, ResponseContext response, Context context) throws Exception
	{
	}
	
	protected void _handleActionLayoutReport(RequestContext request, ResponseContext response, Context context) throws Exception
	{
	}
	
	protected void _handleActionUnlayoutReport(RequestContext request, ResponseContext response, Context context) throws Exception
	{
	}
	
	protected void _handleActionMerge(RequestContext request, ResponseContext response, Context context) throws Exception
	{
	}
	
	protected void _handleActionOriginal(RequestContext request, ResponseContext response, Context context) throws Exception
	{
	}
 }
