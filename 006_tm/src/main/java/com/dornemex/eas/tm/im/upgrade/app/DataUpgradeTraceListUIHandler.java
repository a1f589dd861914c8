/*
 * Concrete handler for the trace list screen. It overrides only _handleInit, which defers to the
 * parent, so the upgrade action still runs the parent's empty hook.
 */
package com.dornemex.eas.tm.im.upgrade.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class DataUpgradeTraceListUIHandler extends AbstractDataUpgradeTraceListUIHandler
{
    public DataUpgradeTraceListUIHandler()
    {
        super();
    }

    protected void _handleInit(RequestContext request, ResponseContext response, Context context)
            throws Exception
    {
        super._handleInit(request, response, context);
    }
}
