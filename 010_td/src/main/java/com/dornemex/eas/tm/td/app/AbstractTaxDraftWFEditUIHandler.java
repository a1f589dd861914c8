/*
 * Extends the tax draft edit handler with one more action: the public view-report entry point
 * forwards its arguments to a protected hook, which is empty here and does nothing until a
 * subclass overrides it.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractTaxDraftWFEditUIHandler extends TaxDraftEditUIHandler
{
    public AbstractTaxDraftWFEditUIHandler()
    {
    }

    /**
     * proxyContext is passed straight through as the hook's context, so overriding classes get the
     * caller's context unchanged.
     */
    public void handleActionViewReport(RequestContext request, ResponseContext response, Context proxyContext)
        throws Exception
    {
        this._handleActionViewReport(request, response, proxyContext);
    }
	
    protected void _handleActionViewReport(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }


}
