/*
 * Server-side handler for the check-account-view list screen. Its init step only delegates to the
 * inherited handler and adds no behaviour of its own.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class CheckAccountViewListUIHandler extends AbstractCheckAccountViewListUIHandler
{
  protected void _handleInit(RequestContext request, ResponseContext response, Context context)
    throws Exception
  {
    super._handleInit(request, response, context);
  }
}
