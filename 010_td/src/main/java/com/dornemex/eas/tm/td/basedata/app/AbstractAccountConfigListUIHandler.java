/*
 * Supplies the account-config list handler with three public action entries, for data source set,
 * data model set and org set. Each entry forwards its three arguments to a protected hook with a
 * leading underscore. The hooks are empty, so the entries do nothing until a subclass overrides
 * them, and exceptions from a hook pass straight out.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.ListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractAccountConfigListUIHandler extends ListUIHandler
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
    public void handleActionOrgSet(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {
        _handleActionOrgSet(requestContext, responseContext, ctx);
    }

    /**
     * Empty default, like the other two hooks; overriding the hook rather than the public method
     * keeps the forwarding intact.
     */
    protected void _handleActionOrgSet(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {

    }
}
