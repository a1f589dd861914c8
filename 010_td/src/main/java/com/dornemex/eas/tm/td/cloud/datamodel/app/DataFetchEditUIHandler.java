/*
 * Request handler for the data-fetch edit UI. Initialisation is passed to
 * AbstractDataFetchEditUIHandler, while the add, remove, up, top, bottom and down line hooks and
 * the data-source and data-condition action hooks are overridden with empty bodies.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class DataFetchEditUIHandler extends AbstractDataFetchEditUIHandler
{
    /**
     * Only forwards the same arguments to the parent's _handleInit.
     */
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception{
        super._handleInit(request, response, context);
	}
	
	
	    /**
	     * Each line hook below returns without touching request or response.
	     */
	    protected void _handleAddLineAction(RequestContext request, ResponseContext response, Context context) throws Exception{
	    }

	    protected void _handleRemoveLineAction(RequestContext request, ResponseContext response, Context context) throws Exception{
	    }

	    protected void _handleUpLineAction(RequestContext request, ResponseContext response, Context context) throws Exception{
	    }

	    protected void _handleTopLineAction(RequestContext request, ResponseContext response, Context context) throws Exception{
	    }

	    protected void _handleBottomLineAction(RequestContext request, ResponseContext response, Context context) throws Exception{
	    }

	    protected void _handleDownLineAction(RequestContext request, ResponseContext response, Context context) throws Exception{
	    }

	    /**
	     * The two set-up actions likewise do nothing in this class.
	     */
	    protected void _handleActionDataSourceSet(RequestContext request, ResponseContext response, Context context) throws Exception{
	    }

	    protected void _handleActionDataConditionSet(RequestContext request, ResponseContext response, Context context) throws Exception{
	    }

}
