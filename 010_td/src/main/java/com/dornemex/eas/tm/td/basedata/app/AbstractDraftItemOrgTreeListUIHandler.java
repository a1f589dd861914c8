/*
 * Provides the draft-item org tree list handler with four action entries: data source,
 * TakeDataContdition, import and part import. Every public method forwards its request context,
 * response context and Context unchanged to a protected hook with the same name and a leading
 * underscore. Every hook body is empty, so all behaviour comes from subclass overrides. The class
 * holds no state, so the entries have no required order.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.TreeListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractDraftItemOrgTreeListUIHandler extends TreeListUIHandler
{
    public void handleActionDataSource(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {
        _handleActionDataSource(requestContext, responseContext, ctx);
    }

    protected void _handleActionDataSource(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {

    }
    public void handleActionTakeDataContdition(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {
        _handleActionTakeDataContdition(requestContext, responseContext, ctx);
    }

    protected void _handleActionTakeDataContdition(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {

    }
    /**
     * The import entries appear here but not in the plain draft-item tree list handler.
     */
    public void handleActionImport(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {
        _handleActionImport(requestContext, responseContext, ctx);
    }

    protected void _handleActionImport(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {

    }
    public void handleActionPartImport(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {
        _handleActionPartImport(requestContext, responseContext, ctx);
    }

    protected void _handleActionPartImport(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {

    }
}
