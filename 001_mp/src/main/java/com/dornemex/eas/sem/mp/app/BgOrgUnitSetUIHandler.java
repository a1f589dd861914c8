/*
 * Batch-request handler whose init step defers to the inherited implementation. Its save action
 * override has an empty body, so a save request returns without doing any server-side work in this
 * class.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class BgOrgUnitSetUIHandler extends AbstractBgOrgUnitSetUIHandler
{
    
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
    }

    protected void _handleActionSave(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
