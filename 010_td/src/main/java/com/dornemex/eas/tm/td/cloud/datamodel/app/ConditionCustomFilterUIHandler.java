/*
 * Request handler for the condition custom-filter UI whose init is passed unchanged to
 * AbstractConditionCustomFilterUIHandler.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class ConditionCustomFilterUIHandler extends AbstractConditionCustomFilterUIHandler
{
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception{
        super._handleInit(request, response, context);
    }

    /**
     * Confirm and cancel are overridden with empty bodies, so neither request gets any processing
     * in this class.
     */
    protected void _handleActionConfirm(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

}
