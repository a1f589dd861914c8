/*
 * Adds two action entries, actionComfire and actionCancle, to a core UI handler. Each entry passes
 * its three arguments to an empty protected hook with a leading underscore. Both do nothing until
 * a subclass overrides the hook, and hook exceptions propagate to the caller.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractCommonDataSourceFilterUIHandler extends CoreUIHandler
{
    /**
     * These names start with a lower-case "action", unlike most other handlers here, and callers
     * must spell them exactly that way.
     */
    public void handleactionComfire(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {
        _handleactionComfire(requestContext, responseContext, ctx);
    }

    protected void _handleactionComfire(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {

    }
    public void handleactionCancle(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {
        _handleactionCancle(requestContext, responseContext, ctx);
    }

    protected void _handleactionCancle(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {

    }
}
