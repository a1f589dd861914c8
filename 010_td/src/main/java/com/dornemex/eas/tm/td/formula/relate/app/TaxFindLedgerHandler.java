/*
 * Server-side UI handler that keeps the inherited initialisation and answers the enter and cancel
 * actions without doing any work.
 */
package com.dornemex.eas.tm.td.formula.relate.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxFindLedgerHandler extends AbstractTaxFindLedgerHandler
{
    public TaxFindLedgerHandler()
    {
        super();
    }

    /**
     * Delegates to the parent so its setup still runs; removing this call would skip that setup.
     */
    protected void _handleInit(RequestContext request, ResponseContext response,Context ctx) throws Exception
    {
        super._handleInit(request, response,ctx);
    }
    
    /**
     * Left empty, so the enter action returns without touching the response; cancel behaves the
     * same.
     */
    protected void _handleActionEnter(RequestContext request,ResponseContext response, Context ctx) throws Exception
    {
    }

    
    protected void _handleActionCancel(RequestContext request,ResponseContext response, Context ctx) throws Exception
    {
    }

}
