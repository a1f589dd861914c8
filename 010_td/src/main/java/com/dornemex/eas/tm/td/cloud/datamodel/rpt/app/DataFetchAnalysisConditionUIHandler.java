/*
 * Concrete condition-screen handler whose _handleInit only calls the inherited initialization, so
 * it behaves like CommRptBaseConditionUIHandler.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.app;

import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class DataFetchAnalysisConditionUIHandler extends AbstractDataFetchAnalysisConditionUIHandler {

	protected void _handleInit(RequestContext request, ResponseContext response, com.dornemex.bos.Context ctx)
			throws Exception {
		super._handleInit(request, response, ctx);
	}
}
