/*
 * Server request handler for the accounting configuration list, whose init only runs the parent's
 * setup.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 *描述：核算配置列表
 */
public class AccountConfigListUIHandler extends AbstractAccountConfigListUIHandler
{
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);

	}

}
