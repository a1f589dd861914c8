/*
 * Gives an account-config edit handler one public entry method per action. Each entry passes its
 * request context, response context and Context straight to a protected hook with the same name
 * and a leading underscore. All eight hooks have empty bodies, so every entry returns without
 * doing anything until a subclass overrides the matching hook. No state is kept between calls and
 * no call order is required, and any exception a hook throws passes out through the entry's throws
 * Exception clause.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.EditUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 * Abstract, so only a subclass can be created; everything else it does is inherited from
 * EditUIHandler.
 */
public abstract class AbstractAccountConfigEditUIHandler extends EditUIHandler
{
    /**
     * Kept as a fixed entry: the three arguments reach the hook unchanged and in the same order,
     * so a subclass overriding _handleAddLineAction gets exactly what the caller passed.
     */
    public void handleAddLineAction(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {
        _handleAddLineAction(requestContext, responseContext, ctx);
    }

    /**
     * Empty default: an add-line request does nothing unless a subclass overrides this hook, and
     * the line-moving and data-set hooks below follow the same pattern.
     */
    protected void _handleAddLineAction(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {

    }
    public void handleRemoveLineAction(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {
        _handleRemoveLineAction(requestContext, responseContext, ctx);
    }

    protected void _handleRemoveLineAction(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {

    }
    public void handleUpLineAction(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {
        _handleUpLineAction(requestContext, responseContext, ctx);
    }

    protected void _handleUpLineAction(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {

    }
    public void handleDownLineAction(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {
        _handleDownLineAction(requestContext, responseContext, ctx);
    }

    protected void _handleDownLineAction(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {

    }
    public void handleTopLineAction(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {
        _handleTopLineAction(requestContext, responseContext, ctx);
    }

    protected void _handleTopLineAction(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {

    }
    public void handleBottomLineAction(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {
        _handleBottomLineAction(requestContext, responseContext, ctx);
    }

    protected void _handleBottomLineAction(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {

    }
    public void handleActionDataSourceSet(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {
        _handleActionDataSourceSet(requestContext, responseContext, ctx);
    }

    protected void _handleActionDataSourceSet(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {

    }
    public void handleActionDataModelSet(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {
        _handleActionDataModelSet(requestContext, responseContext, ctx);
    }

    protected void _handleActionDataModelSet(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {

    }
}
