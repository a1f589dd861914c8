/*
 * Gives the account-config tree list handler three public entries: data source set, data model set
 * and add wizard. Each entry delegates to an empty protected hook with a leading underscore,
 * passing the same arguments. A subclass supplies behaviour by overriding a hook; until then each
 * entry returns at once.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.TreeListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractAccountConfigTreeListUIHandler extends TreeListUIHandler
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
    public void handleActionAddWizard(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {
        _handleActionAddWizard(requestContext, responseContext, ctx);
    }

    /**
     * Unlike the org tree list handler, this one has no import or part import entries.
     */
    protected void _handleActionAddWizard(RequestContext requestContext, ResponseContext responseContext, Context ctx) throws Exception {

    }
}
