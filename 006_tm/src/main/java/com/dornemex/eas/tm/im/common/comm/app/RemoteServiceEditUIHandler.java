/*
 * Server-side handler for the remote service edit screen; the constructor and _handleInit only
 * call the abstract parent, where all initialisation logic lives.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class RemoteServiceEditUIHandler extends AbstractRemoteServiceEditUIHandler
{
 
	public RemoteServiceEditUIHandler() {
        super();
    }

    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
        super._handleInit(request, response, context);
    }
 
}
