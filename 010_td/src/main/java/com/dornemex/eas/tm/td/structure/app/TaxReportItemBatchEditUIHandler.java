/*
 * Server-side handler for the batch-edit screen of tax report items: initialisation is passed to
 * the inherited handler, while the OK and cancel actions are overridden with empty bodies.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxReportItemBatchEditUIHandler extends AbstractTaxReportItemBatchEditUIHandler
{
    public TaxReportItemBatchEditUIHandler()
    {
        super();
    }

    protected void _handleInit(RequestContext request, ResponseContext response, Context context)
			throws Exception {
		super._handleInit(request, response, context);
	}
    
    /**
     * Overrides the inherited OK handling; returning without work means the request gets no
     * processing here.
     */
    protected void _handleActionOK(RequestContext request, ResponseContext response, Context context)
    	    throws Exception
    	{
    		
    	}
    
    protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context)
    	    throws Exception
    	{
    		
    	}
}
