/*
 * Handles server-side batch requests for the government notice list UI. Initialization is passed
 * straight to the abstract base, while both print actions return without reading the request or
 * writing the response.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public  class GovernmentNoticeListUIHandler extends AbstractGovernmentNoticeListUIHandler {
	protected void _handleInit(
        RequestContext request,
        ResponseContext response,
        Context context)
        throws Exception
    {
        // Request, response and context go to the base unchanged, so whatever setup the base
        // performs still runs.
        super._handleInit(request, response, context);
    }
    protected void _handleActionTDPrint(
        RequestContext request,
        ResponseContext response,
        Context context)
        throws Exception
    {
    }

    protected void _handleActionTDPrintPreview(
        RequestContext request,
        ResponseContext response,
        Context context)
        throws Exception
    {
    }
}
