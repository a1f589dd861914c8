/*
 * Adds the ActionDefineConfig action to the upgrade trace edit handler: the public entry point
 * only forwards to a protected hook whose body is empty, leaving the real work to a subclass
 * override.
 */
package com.dornemex.eas.tm.im.upgrade.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.EditUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractDataUpgradeTraceEditUIHandler extends EditUIHandler
{
   public AbstractDataUpgradeTraceEditUIHandler() {
      super();
   }

	public void handleActionDefineConfig(RequestContext request, ResponseContext response, Context context)
    throws Exception
	{
        _handleActionDefineConfig(request, response, context);
    }

    protected void _handleActionDefineConfig(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

}
