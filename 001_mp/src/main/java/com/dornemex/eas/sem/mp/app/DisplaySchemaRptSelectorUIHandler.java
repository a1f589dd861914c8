/*
 * Init handler for the display schema report selector UI that only delegates to its parent, so
 * initialisation behaves exactly as AbstractDisplaySchemaRptSelectorUIHandler defines.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class DisplaySchemaRptSelectorUIHandler extends AbstractDisplaySchemaRptSelectorUIHandler
{
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
    }
}
