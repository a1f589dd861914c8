/*
 * Server-side handler for the check index calculation screen. Init delegates to the inherited
 * handler, and the calculate action hook is overridden with an empty body.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class CheckIndexCalculateUIHandler extends AbstractCheckIndexCalculateUIHandler
{
  protected void _handleInit(RequestContext request, ResponseContext response, Context context)
    throws Exception
  {
    super._handleInit(request, response, context);
  }

  protected void _handleActionCalculate(RequestContext request, ResponseContext response, Context context)
    throws Exception
  {
  }
}
