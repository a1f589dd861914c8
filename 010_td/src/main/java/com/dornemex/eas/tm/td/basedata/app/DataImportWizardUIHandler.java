/*
 * Server request handler for the data import wizard. Init runs the parent's setup, and the OK and
 * cancel actions do nothing on the server.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 *描述：引入向导
 */
public class DataImportWizardUIHandler extends AbstractDataImportWizardUIHandler
{

	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);

	}

	
	/**
	 * Empty body, so finishing the wizard triggers no server-side work here.
	 */
	@Override
	protected void _handleActionOK(RequestContext request, ResponseContext response, Context context) throws Exception {

	}
	
	@Override
	protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception {

	}
}
