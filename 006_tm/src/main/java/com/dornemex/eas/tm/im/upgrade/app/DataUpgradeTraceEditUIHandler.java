/*
 * Concrete handler for the upgrade trace edit screen. Its only override, _handleInit, defers
 * entirely to the inherited initialization, so ActionDefineConfig keeps the empty hook from its
 * parent.
 */
package com.dornemex.eas.tm.im.upgrade.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class DataUpgradeTraceEditUIHandler extends AbstractDataUpgradeTraceEditUIHandler
{
    public DataUpgradeTraceEditUIHandler()
    {
        super();
    }

    protected void _handleInit(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        super._handleInit(request, response, context);
    }
}
