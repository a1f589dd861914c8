/*
 * Batch handler for the automatic KPI creation screen, whose only step passes initialisation to
 * the parent handler unchanged.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class AutoCreateKpiUIHandler extends AbstractAutoCreateKpiUIHandler
{
  protected void _handleInit(RequestContext request, ResponseContext response, Context ctx)
    throws Exception
  {
    super._handleInit(request, response, ctx);
  }
}
