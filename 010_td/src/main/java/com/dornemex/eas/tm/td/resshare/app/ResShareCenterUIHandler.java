/*
 * Concrete handler for the share center list that keeps the parent's initialisation and overrides
 * the three action hooks with empty bodies.
 */
package com.dornemex.eas.tm.td.resshare.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class ResShareCenterUIHandler extends AbstractResShareCenterUIHandler
{
    public ResShareCenterUIHandler()
    {
        super();
    }

    protected void _handleInit(RequestContext request, ResponseContext response,Context ctx) throws Exception
    {
        super._handleInit(request, response,ctx);
    }

    /**
     * Empty override, so the download-choose action returns here without changing the response;
     * the two hooks below do the same.
     */
    protected void _handleActionDownloadChoose(RequestContext request,
			ResponseContext response, Context ctx) throws Exception {
	}

	protected void _handleActionDownloadZip(RequestContext request,
			ResponseContext response, Context ctx) throws Exception {
	}

	protected void _handleActionDo(RequestContext request, ResponseContext response,
			Context ctx) throws Exception {
	}
}
