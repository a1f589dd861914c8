/*
 * Base handler for a filter screen whose two actions each forward the request, response and
 * context to an empty protected hook.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractAutoMakeInvoiceSchemeFilterUIHandler extends CoreUIHandler
{
    public void handleactionComfire(RequestContext request, ResponseContext response, Context context) throws Exception {
        _handleactionComfire(request, response, context);
    }
    /**
     * The public entry points only delegate, so overriding an underscore hook is what changes the
     * matching action's behaviour.
     */
    protected void _handleactionComfire(RequestContext request, ResponseContext response, Context context) throws Exception {
    }
    public void handleactionCancle(RequestContext request, ResponseContext response, Context context) throws Exception {
        _handleactionCancle(request, response, context);
    }
    protected void _handleactionCancle(RequestContext request, ResponseContext response, Context context) throws Exception {
    }
}
