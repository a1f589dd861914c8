/*
 * Server-side init handler for the bill-range edit screen; it adds nothing of its own and only
 * calls the parent initialization.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class RptBillRangeEditUIHandler extends AbstractRptBillRangeEditUIHandler
{
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        super._handleInit(request, response, context);
    }
}
