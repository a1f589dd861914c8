/*
 * Handles batch requests for the data-fetch sync UI. Init forwards to the inherited handler, and
 * the calculate action is overridden with an empty body.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class DataFetchSyncDataUIHandler extends AbstractDataFetchSyncDataUIHandler
{
    
    @Override
    protected void _handleInit(
            RequestContext request, ResponseContext response, Context context)
            throws Exception {
    	super._handleInit(request, response, context);
    }

    /**
     * Because this override does not call super, any inherited calculate handling is not run.
     */
    @Override
    protected void _handleActionCalculate(RequestContext request,
            ResponseContext response, Context context) throws Exception {
    }
}
