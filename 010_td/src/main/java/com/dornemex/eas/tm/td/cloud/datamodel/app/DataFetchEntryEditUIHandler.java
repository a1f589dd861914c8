/*
 * Request handler for the data-fetch entry edit UI. Its init delegates to
 * AbstractDataFetchEntryEditUIHandler, while the OK, exit and new action hooks are overridden with
 * empty bodies.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class DataFetchEntryEditUIHandler extends AbstractDataFetchEntryEditUIHandler
{
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception{
        super._handleInit(request, response, context);
	}
	
	
	    /**
	     * OK, exit and new requests get no processing in this class.
	     */
	    protected void _handleActionOK(RequestContext request, ResponseContext response, Context context) throws Exception{
	    }

	    protected void _handleActionExit(RequestContext request, ResponseContext response, Context context) throws Exception{
	    }

	    protected void _handleActionNew(RequestContext request, ResponseContext response, Context context) throws Exception{
	    }

}
