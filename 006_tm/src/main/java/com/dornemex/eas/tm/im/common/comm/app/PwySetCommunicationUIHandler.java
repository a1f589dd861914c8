/*
 * Server-side handler for the Pwy communication settings screen; initialisation passes unchanged
 * to AbstractPwySetCommunicationUIHandler, where any real behaviour lives.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class PwySetCommunicationUIHandler extends AbstractPwySetCommunicationUIHandler
{

    public PwySetCommunicationUIHandler() {
        super();
    }

    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
        super._handleInit(request, response, context);
    }
}
