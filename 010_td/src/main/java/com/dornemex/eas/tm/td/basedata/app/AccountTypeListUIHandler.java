/*
 * Server request handler for the accounting type list, whose init only runs the parent's setup.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 *描述：核算类型
 */
public class AccountTypeListUIHandler extends AbstractAccountTypeListUIHandler
{
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}

}
