/*
 * Server-side handler for the CSF tree list screen: initialization is passed unchanged to the
 * parent, and the import action is overridden with a body that returns without using its
 * arguments.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class CSFTreeListUIHandler extends AbstractCSFTreeListUIHandler
{
    public CSFTreeListUIHandler()
    {
        super();
    }
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
    }
    
    protected void _handleActionImport(RequestContext request, ResponseContext response, Context context) throws Exception
    {

    }
}
