/*
 * Edit-UI batch handler for customer mailing records. Its init step only delegates to the base
 * handler and adds no behaviour of its own.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class CustomerMailingEditUIHandler
  extends AbstractCustomerMailingEditUIHandler
{
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
        
    }
}
