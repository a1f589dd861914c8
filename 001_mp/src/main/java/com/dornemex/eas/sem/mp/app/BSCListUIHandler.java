/*
 * Batch-request handler whose only override, the init step, passes request, response and context
 * on to the inherited implementation unchanged.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class BSCListUIHandler extends AbstractBSCListUIHandler
{
    
    protected void _handleInit(RequestContext request, ResponseContext response, Context context)
            throws Exception
    {
        super._handleInit(request, response, context);
    }
}
