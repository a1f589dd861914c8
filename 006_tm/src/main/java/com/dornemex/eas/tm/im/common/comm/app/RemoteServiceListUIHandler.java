/*
 * Server-side handler for the remote service list screen; both members just call the parent,
 * leaving initial request handling to AbstractRemoteServiceListUIHandler.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class RemoteServiceListUIHandler extends AbstractRemoteServiceListUIHandler
{
	public RemoteServiceListUIHandler() {
		super();
	}

	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
        super._handleInit(request, response, context);
    }



}
