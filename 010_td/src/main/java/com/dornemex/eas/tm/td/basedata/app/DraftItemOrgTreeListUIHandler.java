/*
 * Web handler whose init step is passed unchanged to the generated base handler.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 * Web handler of the DraftItemOrgTreeListUI screens; init only delegates to the base handler.
 */
public class DraftItemOrgTreeListUIHandler extends AbstractDraftItemOrgTreeListUIHandler
{
    /**
     * Init override that keeps the base handler's work through the super call; any added logic
     * belongs around that call.
     */
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
    }
}
