/*
 * Server-side init handler for the rental estate list screen; it adds nothing and passes the
 * request, response and context straight to the inherited initialization.
 */
package com.dornemex.eas.tm.td.est.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class RentalEstateListUIHandler extends AbstractRentalEstateListUIHandler {

    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
        super._handleInit(request, response, context);
    }

}
