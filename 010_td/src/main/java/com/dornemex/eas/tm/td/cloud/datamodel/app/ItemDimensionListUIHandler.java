/*
 * List-screen handler for item dimensions. Its only override calls the inherited initialization
 * unchanged, so all list setup comes from AbstractItemDimensionListUIHandler.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class ItemDimensionListUIHandler extends AbstractItemDimensionListUIHandler 
{
	
    @Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {

		super._handleInit(request, response, context);


	}
}
