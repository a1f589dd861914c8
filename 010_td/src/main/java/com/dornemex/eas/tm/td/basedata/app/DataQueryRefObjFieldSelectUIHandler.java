/*
 * Server request handler for the data center query object field selector. Init runs the parent's
 * setup, and the locate and formula actions do nothing on the server.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 *描述：数据中心查询对象栏位选择
 */
public class DataQueryRefObjFieldSelectUIHandler extends AbstractDataQueryRefObjFieldSelectUIHandler
{
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);

	}

	
	/**
	 * Both the locate and formula handlers have empty bodies.
	 */
	@Override
	protected void _handleactionLocate(RequestContext request, ResponseContext response, Context context) throws Exception {

	}
	
	@Override
	protected void _handleactionFormulan(RequestContext request, ResponseContext response, Context context) throws Exception {

	}

}
