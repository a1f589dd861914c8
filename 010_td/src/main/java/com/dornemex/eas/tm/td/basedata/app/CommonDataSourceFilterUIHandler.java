/*
 * Server request handler for the common data source filter dialog. Init runs the parent's setup,
 * and the confirm and cancel actions do nothing on the server.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 *描述：通用数据源配置
 */
public class CommonDataSourceFilterUIHandler extends AbstractCommonDataSourceFilterUIHandler
{
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);

	}

	
	/**
	 * Empty body, so confirming the filter triggers no server-side work here.
	 */
	@Override
	protected void _handleactionComfire(RequestContext request, ResponseContext response, Context context) throws Exception {

	}
	
	@Override
	protected void _handleactionCancle(RequestContext request, ResponseContext response, Context context) throws Exception {

	}
}
