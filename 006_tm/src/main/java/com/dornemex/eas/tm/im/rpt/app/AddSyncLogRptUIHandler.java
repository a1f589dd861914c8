/*
 * Handles the report UI init request by passing it straight to the inherited _handleInit, adding
 * no behavior of its own.
 */
package com.dornemex.eas.tm.im.rpt.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class AddSyncLogRptUIHandler extends AbstractAddSyncLogRptUIHandler
{
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
    }
}
