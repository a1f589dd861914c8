/*
 * Base handler for an edit screen that forwards the define-config action to an overridable hook.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.EditUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractAutoMakeInvoiceSchemeEditUIHandler extends EditUIHandler
{
    public void handleActionDefineConfig(RequestContext request, ResponseContext response, Context context) throws Exception {
        _handleActionDefineConfig(request, response, context);
    }
    /**
     * The body is empty, so the action does nothing until a subclass overrides this method.
     */
    protected void _handleActionDefineConfig(RequestContext request, ResponseContext response, Context context) throws Exception {
    }
}
