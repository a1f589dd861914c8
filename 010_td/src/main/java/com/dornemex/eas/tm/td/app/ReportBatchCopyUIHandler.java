/*
 * UI handler for copying reports in batch. Init passes the call to the parent handler, while the
 * OK and Cancel actions are overridden with empty bodies, so this class does no server-side work
 * for either action.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class ReportBatchCopyUIHandler extends AbstractReportBatchCopyUIHandler
{
    public ReportBatchCopyUIHandler(){
        super();
    }

	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}

	@Override
	protected void _handleActionOK(RequestContext request, ResponseContext response, Context context) throws Exception {
		
	}

	@Override
	protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception {
		
	}
}
