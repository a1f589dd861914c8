/*
 * Defines five action entries for the account-config org tree list handler: data source set, data
 * model set, import, part import and add wizard. Each public method hands its request context,
 * response context and Context unchanged to a protected hook with the same name and a leading
 * underscore. Each hook is empty, so nothing happens until a subclass overrides it. No fields are
 * held, so the entries can be called in any order.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.TreeListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 * Abstract subclass of TreeListUIHandler; only subclasses can be instantiated.
 */
public abstract class AbstractAccountConfigOrgTreeListUIHandler extends TreeListUIHandler
{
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
    public void handleActionImport(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {
        _handleActionImport(requestContext, responseContext, ctx);
    }

    /**
     * Import and part import have separate hooks, so overriding one leaves the other a no-op.
     */
    protected void _handleActionImport(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {

    }
    public void handleActionPartImport(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {
        _handleActionPartImport(requestContext, responseContext, ctx);
    }

    protected void _handleActionPartImport(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {

    }
    public void handleActionAddWizard(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {
        _handleActionAddWizard(requestContext, responseContext, ctx);
    }

    protected void _handleActionAddWizard(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {

    }
}
