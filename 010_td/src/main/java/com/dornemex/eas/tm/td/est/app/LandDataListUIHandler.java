/*
 * Request handler for the land data list view; its constructor and init both pass straight to the
 * abstract parent.
 */
package com.dornemex.eas.tm.td.est.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class LandDataListUIHandler extends AbstractLandDataListUIHandler
{
    public LandDataListUIHandler() {
        super();
    }

    /**
     * Adds nothing beyond the superclass call, so any custom setup would go after it.
     */
    protected void _handleInit(RequestContext request, ResponseContext response, Context context)
            throws Exception {
        super._handleInit(request, response, context);
    }
}
