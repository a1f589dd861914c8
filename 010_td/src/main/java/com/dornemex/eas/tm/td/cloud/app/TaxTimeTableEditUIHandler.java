/*
 * Server-side init handler for the tax time table edit UI that only delegates initialisation to
 * its parent and adds no behaviour.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxTimeTableEditUIHandler extends AbstractTaxTimeTableEditUIHandler {
	
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
        
    }

}
