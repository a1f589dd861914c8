/*
 * Server-side request handler for the export tools screen. Initialisation is passed to the
 * abstract parent, and the open-file, exit and export-data actions are overridden with empty
 * bodies, so those requests do nothing on the server.
 */
package com.dornemex.eas.tm.td.solutionmgr.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class ExportSolutionToolsUIHandler extends AbstractExportSolutionToolsUIHandler {
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}

	@Override
	protected void _handleActionOpenFile(RequestContext request, ResponseContext response, Context context)
			throws Exception {

	}

	@Override
	protected void _handleActionExit(RequestContext request, ResponseContext response, Context context)
			throws Exception {

	}

	@Override
	protected void _handleActionExpSolutionData(RequestContext request, ResponseContext response, Context context)
			throws Exception {

	}

}
