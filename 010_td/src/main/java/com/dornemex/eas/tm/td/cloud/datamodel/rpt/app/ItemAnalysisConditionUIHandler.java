/*
 * Request handler for the item analysis condition UI. Its init step only defers to the abstract
 * parent handler, and it adds no logic of its own.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class ItemAnalysisConditionUIHandler extends AbstractItemAnalysisConditionUIHandler {

	public ItemAnalysisConditionUIHandler() {
		super();
	}

	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
	    super._handleInit(request, response, context);
	}
	
}
