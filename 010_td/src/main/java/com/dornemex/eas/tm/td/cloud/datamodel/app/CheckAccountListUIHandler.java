/*
 * Handles list-screen requests for check accounts: init defers to the generated superclass, and
 * the assign, view-company and view-check-account actions have empty bodies, so they do no server
 * work from this class or its superclass.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class CheckAccountListUIHandler extends AbstractCheckAccountListUIHandler
{
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}

    @Override
    protected void _handleActionAssign(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    @Override
    protected void _handleActionViewCompany(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    @Override
    protected void _handleActionViewCheckAccount(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

}
