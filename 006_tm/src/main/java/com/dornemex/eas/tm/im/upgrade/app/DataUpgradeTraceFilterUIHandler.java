/*
 * Concrete handler for the trace filter screen: initialization passes straight to the parent, and
 * the confirm and cancel hooks are replaced with empty bodies, so both actions return without
 * doing work on the server.
 */
package com.dornemex.eas.tm.im.upgrade.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class DataUpgradeTraceFilterUIHandler extends AbstractDataUpgradeTraceFilterUIHandler
{
    public DataUpgradeTraceFilterUIHandler()
    {
        super();
    }

    protected void _handleInit(RequestContext request, ResponseContext response, Context context)
            throws Exception
    {
        super._handleInit(request, response, context);
    }

    protected void _handleactionComfire(RequestContext request, ResponseContext response, Context context)
            throws Exception
    {
    }

    protected void _handleactionCancle(RequestContext request, ResponseContext response, Context context)
            throws Exception
    {
    }
}
