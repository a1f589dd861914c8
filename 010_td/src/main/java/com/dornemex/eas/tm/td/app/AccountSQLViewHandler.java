/*
 * SQL-view handler whose only override is init, and that override delegates straight to the
 * superclass, so its behavior matches the superclass's.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class AccountSQLViewHandler extends AbstractAccountSQLViewHandler
{
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}
}
