/*
 * Handles server-side requests for the check-account edit screen: initialization is passed to the
 * generated superclass, while the set-filter action has an empty body and does no work here.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class CheckAccountEditUIHandler extends AbstractCheckAccountEditUIHandler
{
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}

    @Override
    protected void _handleActionSetFilter(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

}
