/*
 * Batch UI handler for the BatchRed screen: initialization defers entirely to the parent handler,
 * and the OK and cancel actions do no work here.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class BatchRedUIHandler extends AbstractBatchRedUIHandler
{
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        // Delegating keeps whatever setup the parent performs during initialization.
        super._handleInit(request, response, context);
    }

    @Override
    protected void _handleActionOK(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        
    }

    @Override
    protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        
    }
}
