/*
 * Handles batch requests for the data-fetch list UI. Init forwards to the inherited handler, while
 * the data-source and data-condition actions are overridden with empty bodies.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class DataFetchListUIHandler extends AbstractDataFetchListUIHandler
{
    
    @Override
    protected void _handleInit(
            RequestContext request, ResponseContext response, Context context)
            throws Exception {
    	// Forwards to the inherited init so its setup still runs. Dropping this call would skip
    	// that setup.
    	super._handleInit(request, response, context);
    }

    /**
     * Because these overrides do not call super, any inherited handling for these two actions is
     * not run.
     */
    @Override
    protected void _handleActionDataSourceSet(RequestContext request,
            ResponseContext response, Context context) throws Exception {
    }

    @Override
    protected void _handleActionDataConditionSet(RequestContext request,
            ResponseContext response, Context context) throws Exception {
    }

}
