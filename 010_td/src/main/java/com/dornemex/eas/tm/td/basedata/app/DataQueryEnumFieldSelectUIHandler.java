/*
 * Server request handler for the data center query enum field selector, whose init only runs the
 * parent's setup.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 *描述：数据中心查询枚举字段选择
 */
public class DataQueryEnumFieldSelectUIHandler extends AbstractDataQueryEnumFieldSelectUIHandler
{
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);

	}

}
