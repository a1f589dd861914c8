/*
 * Adds one action, ActionComfire, to a bill edit handler. The public entry passes its three
 * arguments to an empty protected hook, so it is a no-op until a subclass overrides that hook.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.BillEditUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractDataSourceEntryEditUI1Handler extends BillEditUIHandler
{
    public void handleActionComfire(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {
        _handleActionComfire(requestContext, responseContext, ctx);
    }

    protected void _handleActionComfire(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {

    }
}
