/*
 * Handles list-screen requests for check-account results: init is passed to the generated
 * superclass, while the view-check-account, view-report and audit actions have empty bodies, so
 * they do no server work from this class or its superclass.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class CheckAccountResultListUIHandler extends AbstractCheckAccountResultListUIHandler
{
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}

    @Override
    protected void _handleActionViewCheckAcct(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    @Override
    protected void _handleActionViewReport(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    @Override
    protected void _handleActionAudit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

}
