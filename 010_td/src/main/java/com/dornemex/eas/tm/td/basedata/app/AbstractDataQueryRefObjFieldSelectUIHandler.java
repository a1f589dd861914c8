/*
 * Extends DataQueryFieldSelectUIHandler with two action entries, actionLocate and actionFormulan.
 * Each entry forwards its request context, response context and Context to an empty protected hook
 * with a leading underscore. Neither does anything until a subclass overrides its hook.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractDataQueryRefObjFieldSelectUIHandler extends DataQueryFieldSelectUIHandler
{
    public void handleactionLocate(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {
        _handleactionLocate(requestContext, responseContext, ctx);
    }

    protected void _handleactionLocate(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {

    }
    public void handleactionFormulan(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {
        _handleactionFormulan(requestContext, responseContext, ctx);
    }

    /**
     * Empty default; the inherited field-select behaviour stays as it is.
     */
    protected void _handleactionFormulan(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {

    }
}
