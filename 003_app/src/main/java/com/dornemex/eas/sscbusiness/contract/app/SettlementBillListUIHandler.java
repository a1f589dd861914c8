/*
 * List UI handler for settlement bills whose only override, the init step, passes request,
 * response and context straight to the parent handler.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class SettlementBillListUIHandler extends AbstractSettlementBillListUIHandler
{
  @Override
  protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
    super._handleInit(request, response, context);
  }
}
