/*
 * List-view batch handler for company base-info bills; init defers to the inherited handler.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class CompanyBaseInfoListUIHandler extends AbstractCompanyBaseInfoListUIHandler
{
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
    }

    /**
     * The print action is empty, so a print request is accepted and nothing is written to the
     * response.
     */
    @Override
    protected void _handleActionTDPrint(RequestContext request, ResponseContext response, Context context)
            throws Exception
    {

    }

    /**
     * The print-preview action is also empty and produces no response data.
     */
    @Override
    protected void _handleActionTDPrintPreview(RequestContext request, ResponseContext response, Context context)
            throws Exception
    {

    }
}
