/*
 * List-view batch handler for car-tax archive bills; init defers to the inherited handler.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class CarContarchiveListUIHandler extends AbstractCarContarchiveListUIHandler
{
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
    }

    /**
     * The print action has an empty body, so a print request returns without touching the
     * response.
     */
    @Override
    protected void _handleActionTDPrint(RequestContext request, ResponseContext response, Context context)
            throws Exception
    {

    }

    /**
     * The print-preview action is likewise empty and leaves the response unchanged.
     */
    @Override
    protected void _handleActionTDPrintPreview(RequestContext request, ResponseContext response, Context context)
            throws Exception
    {

    }
}
