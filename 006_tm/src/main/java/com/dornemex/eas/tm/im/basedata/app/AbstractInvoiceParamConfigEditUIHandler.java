/*
 * Base edit handler exposing one helper action that delegates to an overridable, empty hook.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.EditUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractInvoiceParamConfigEditUIHandler extends EditUIHandler
{
    public void handleActionHelper(RequestContext request, ResponseContext response, Context context) throws Exception {
        _handleActionHelper(request, response, context);
    }
    /**
     * Without an override, handleActionHelper returns without touching the request or response.
     */
    protected void _handleActionHelper(RequestContext request, ResponseContext response, Context context) throws Exception {
    }
}
