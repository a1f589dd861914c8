/*
 * Handles initialisation for the real estate group list screen by deferring to its abstract base
 * handler, adding no behaviour of its own.
 */
package com.dornemex.eas.tm.td.est.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class RealEstateGroupListUIHandler extends AbstractRealEstateGroupListUIHandler {
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
        super._handleInit(request, response, context);
    }
}
