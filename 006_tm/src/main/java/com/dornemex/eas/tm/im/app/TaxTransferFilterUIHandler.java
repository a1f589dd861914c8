/*
 * Filter UI handler whose one override, _handleInit, passes the request, response and context
 * straight to the parent's initialisation and adds nothing of its own.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;

public class TaxTransferFilterUIHandler extends AbstractTaxTransferFilterUIHandler
{
    protected void _handleInit(com.dornemex.eas.framework.batchHandler.RequestContext request,
    		com.dornemex.eas.framework.batchHandler.ResponseContext response, Context context)
            throws Exception {
        super._handleInit(request, response, context);
}
}
