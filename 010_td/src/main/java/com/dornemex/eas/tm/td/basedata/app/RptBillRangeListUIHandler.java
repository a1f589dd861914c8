/*
 * Server-side init handler for the bill-range list screen; its only step is calling the parent
 * initialization, so it adds no behaviour.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class RptBillRangeListUIHandler extends AbstractRptBillRangeListUIHandler
{
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        super._handleInit(request, response, context);
    }
    
}
