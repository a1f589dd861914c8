/*
 * Handler for the rental contract list screen: initialisation is delegated to the base handler,
 * and both print actions are overridden with empty bodies that do nothing.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class RentalContractListUIHandler extends AbstractRentalContractListUIHandler
{
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context ctx) throws Exception {
        super._handleInit(request,response,ctx);
    }

    /**
     * The body is empty, so print requests reach here and return without any server-side work.
     */
    @Override
    protected void _handleActionTDPrint(RequestContext request, ResponseContext response, Context ctx) throws Exception {
      
    }

    @Override
    protected void _handleActionTDPrintPreview(RequestContext request, ResponseContext response, Context ctx) throws Exception {
       
    }
}
