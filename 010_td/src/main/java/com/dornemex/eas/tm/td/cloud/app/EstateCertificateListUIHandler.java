/*
 * Handles the estate certificate list screen on the server. Initialization is passed to the parent
 * handler, while the print and print-preview actions are overridden with empty bodies and write
 * nothing to the response.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class EstateCertificateListUIHandler extends AbstractEstateCertificateListUIHandler
{
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
    }

    @Override
    protected void _handleActionTDPrint(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    @Override
    protected void _handleActionTDPrintPreview(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
