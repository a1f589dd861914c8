/*
 * Gives the upgrade filter screen's server handler two action entry points, confirm and cancel.
 * Each is a public method that forwards its request, response and context unchanged to a protected
 * hook with an empty body, so a subclass changes behavior by overriding the hook rather than the
 * entry point.
 */
package com.dornemex.eas.tm.im.upgrade.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractDataUpgradeFilterUIHandler extends CoreUIHandler
{
   public AbstractDataUpgradeFilterUIHandler() {
      super();
   }

	public void handleactionComfire(RequestContext request, ResponseContext response, Context context)throws Exception
{
        _handleactionComfire(request, response, context);

    }

    protected void _handleactionComfire(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

	public void handleactionCancle(RequestContext request, ResponseContext response, Context context)throws Exception
{
        _handleactionCancle(request, response, context);

    }

    protected void _handleactionCancle(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

}
