/*
 * Initialises the invoice tab list UI by handing the request, response and context unchanged to
 * the inherited handler, adding nothing of its own.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class InvoiceTabListUIHandler extends AbstractInvoiceTabListUIHandler
{
  @Override
  protected void _handleInit(RequestContext request, ResponseContext response, Context context)
    throws Exception
  {
    super._handleInit(request, response, context);
  }
}
