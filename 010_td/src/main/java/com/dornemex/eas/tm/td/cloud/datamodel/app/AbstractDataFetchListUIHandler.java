/*
 * Gives a list UI handler three action entry points: data source set, data condition set and sync
 * data. Each public handle method passes its request, response and context unchanged to a
 * protected hook with the same name and a leading underscore. Every hook here has an empty body,
 * so a subclass overrides the hook to give the action its behaviour, while callers keep calling
 * the public method.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.ListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractDataFetchListUIHandler extends ListUIHandler {
    public AbstractDataFetchListUIHandler() {
        super();
    }

    public void handleActionDataSourceSet(RequestContext request, ResponseContext response, Context context)
            throws Exception {
        this._handleActionDataSourceSet(request, response, context);
    }

    /**
     * The hook is empty, so unless a subclass overrides it the data source action returns without
     * writing anything to the response.
     */
    protected void _handleActionDataSourceSet(RequestContext request, ResponseContext response, Context context)
            throws Exception {
    }

    public void handleActionDataConditionSet(RequestContext request, ResponseContext response, Context context)
            throws Exception {
        this._handleActionDataConditionSet(request, response, context);
    }

    protected void _handleActionDataConditionSet(RequestContext request, ResponseContext response, Context context)
            throws Exception {
    }

    public void handleActionSyncData(RequestContext request, ResponseContext response, Context context)
            throws Exception {
        this._handleActionSyncData(request, response, context);
    }

    protected void _handleActionSyncData(RequestContext request, ResponseContext response, Context context)
            throws Exception {
    }

}
