/*
 * Handles the edit screen's init request by passing request, response and context straight to the
 * parent handler, adding nothing of its own.
 */
package com.dornemex.eas.tm.td.est.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class RealEstateEditUIHandler extends AbstractRealEstateEditUIHandler {

    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
        super._handleInit(request, response, context);
    }
}
