/*
 * Adds an upgrade action to the trace list screen's handler; handleActionUpgrade hands its
 * request, response and context to a protected hook that is empty here, so the list's upgrade
 * behavior lives wholly in a subclass override.
 */
package com.dornemex.eas.tm.im.upgrade.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.ListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractDataUpgradeTraceListUIHandler extends ListUIHandler
{
   public AbstractDataUpgradeTraceListUIHandler() {
      super();
   }

	public void handleActionUpgrade(RequestContext request, ResponseContext response, Context context)
    throws Exception
	{
        _handleActionUpgrade(request, response, context);
    }

    protected void _handleActionUpgrade(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

}
