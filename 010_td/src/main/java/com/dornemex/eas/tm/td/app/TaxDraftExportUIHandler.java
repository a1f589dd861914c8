/*
 * Export UI handler for tax drafts. Init passes through to the inherited handler, while the
 * choose-file-path, OK and cancel actions are overridden with empty bodies.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxDraftExportUIHandler extends AbstractTaxDraftExportUIHandler
{
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
    }

    /**
     * Empty override, so these action requests return without doing anything on the server.
     */
    @Override
    protected void _handleActionChooseFilePath(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    @Override
    protected void _handleActionOK(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    @Override
    protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
