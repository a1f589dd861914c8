/*
 * Concrete handler for the statistic comparison filter. Its only override calls the parent's init,
 * so it behaves the same as the report-condition base.
 */
package com.dornemex.eas.tm.im.ps.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class InvStaCompareFilterUIHandler extends AbstractInvStaCompareFilterUIHandler
{
    public InvStaCompareFilterUIHandler()
    {
        super();
    }

    protected void _handleInit(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        super._handleInit(request, response, context);
    }
}
