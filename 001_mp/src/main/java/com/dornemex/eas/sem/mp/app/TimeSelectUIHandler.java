/*
 * Batch UI handler for time selection. Init calls the parent's init; confirm and cancel do no
 * server work, so either action leaves the response as it arrives.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TimeSelectUIHandler extends AbstractTimeSelectUIHandler
{
    protected void _handleInit(RequestContext requestContext,
            ResponseContext responseContext, Context ctx) throws Exception
    {
        super._handleInit ( requestContext, responseContext, ctx );
    }

    /**
     * Confirm has an empty body; no server state changes when it runs.
     */
    protected void _handleActionConfirm(RequestContext requestContext,
            ResponseContext responseContext, Context ctx) throws Exception
    {

    }

    protected void _handleActionCancel(RequestContext requestContext,
            ResponseContext responseContext, Context ctx) throws Exception
    {

    }
}
