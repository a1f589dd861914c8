/*
 * Batch handler for the KPI assignment screen. Its init step defers to the parent handler, and its
 * set-parameter, confirm, cancel, add or delete KPI and add or delete company handlers have empty
 * bodies. Those requests therefore do no server-side work in this class.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class AssignKpiUIHandler extends AbstractAssignKpiUIHandler
{
  /**
   * Request and response setup for the screen comes entirely from the parent handler.
   */
  protected void _handleInit(RequestContext request, ResponseContext response, Context ctx)
    throws Exception
  {
    super._handleInit(request, response, ctx);
  }

  protected void _handleActionSetParam(RequestContext request, ResponseContext response, Context ctx) throws Exception {
  }

  protected void _handleActionConfirm(RequestContext request, ResponseContext response, Context ctx) throws Exception {
  }

  protected void _handleActionCancel(RequestContext request, ResponseContext response, Context ctx) throws Exception {
  }

  protected void _handleActionAddKPI(RequestContext request, ResponseContext response, Context ctx) throws Exception {
  }

  protected void _handleActionDelKPI(RequestContext request, ResponseContext response, Context ctx) throws Exception {
  }

  protected void _handleActionAddCompany(RequestContext request, ResponseContext response, Context ctx) throws Exception {
  }

  protected void _handleActionDelCompany(RequestContext request, ResponseContext response, Context ctx) throws Exception {
  }
}
