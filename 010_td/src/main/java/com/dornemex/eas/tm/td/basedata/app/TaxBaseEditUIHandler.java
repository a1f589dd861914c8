/*
 * Edit-screen init handler; it only defers to the inherited initialisation, adding nothing of its
 * own.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxBaseEditUIHandler extends AbstractTaxBaseEditUIHandler
{
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    	super._handleInit(request, response, context);
    }
}
