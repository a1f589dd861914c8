/*
 * Concrete handler that adds no behaviour: construction and the _handleInit step both just
 * delegate to AbstractDEExportUIHandler.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class DEExportUIHandler extends AbstractDEExportUIHandler
{
    public DEExportUIHandler()
    {
        super();
    }
    protected void _handleInit(RequestContext request, ResponseContext response, Context ctx) throws Exception {
    	super._handleInit(request, response, ctx);
	}
}
