/*
 * Request handler for the check-view list UI that adds nothing of its own; _handleInit only
 * forwards its arguments to AbstractCheckViewListUIHandler.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class CheckViewListUIHandler extends AbstractCheckViewListUIHandler
{
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception{
        super._handleInit(request, response, context);
    }

}
