/*
 * Server-side request handler for the check assignment screen. Initialisation is passed to the
 * inherited handler. Every action hook declared here, covering the assign actions, the assigned
 * and not-assigned views, select and deselect of all rows, organisation units and check accounts,
 * and display all, overrides the inherited method with an empty body. None of these hooks does any
 * work in this class, and any behaviour for those actions lives elsewhere.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class CheckAssignUIHandler extends AbstractCheckAssignUIHandler
{
  protected void _handleInit(RequestContext request, ResponseContext response, Context context)
    throws Exception
  {
    // Calling super keeps whatever initialisation the inherited handler performs for this request.
    super._handleInit(request, response, context);
  }

  protected void _handleActionAssign(RequestContext request, ResponseContext response, Context context)
    throws Exception
  {
  }

  protected void _handleActionAssigned(RequestContext request, ResponseContext response, Context context)
    throws Exception
  {
  }

  protected void _handleActionNotAssigned(RequestContext request, ResponseContext response, Context context)
    throws Exception
  {
  }

  protected void _handleActionAllSelect(RequestContext request, ResponseContext response, Context context)
    throws Exception
  {
  }

  protected void _handleActionAllDisselect(RequestContext request, ResponseContext response, Context context)
    throws Exception
  {
  }

  protected void _handleActionSelectAllOU(RequestContext request, ResponseContext response, Context context)
    throws Exception
  {
  }

  protected void _handleActionDisselectAllOU(RequestContext request, ResponseContext response, Context context)
    throws Exception
  {
  }

  protected void _handleActionAssignToLowerCU(RequestContext request, ResponseContext response, Context context)
    throws Exception
  {
  }

  protected void _handleActionAssignToCompany(RequestContext request, ResponseContext response, Context context)
    throws Exception
  {
  }

  protected void _handleActionDisplayAll(RequestContext request, ResponseContext response, Context context)
    throws Exception
  {
  }

  protected void _handleActionSelectAllCA(RequestContext request, ResponseContext response, Context context)
    throws Exception
  {
  }

  protected void _handleActionDisSelectAllCA(RequestContext request, ResponseContext response, Context context)
    throws Exception
  {
  }
}
