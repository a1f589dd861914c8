/*
 * Web entry point for the New action of one edit screen: the public handler forwards the request,
 * response and context unchanged to a protected hook, so any real work lives in a subclass.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.CoreUIHandler;

/**
 * Generated web handler base of DataFetchEntryEditUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractDataFetchEntryEditUIHandler extends CoreUIHandler
{
    public void handleActionNew(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionNew(request, response, context);
    }

    /**
     * Empty by default, so a New request reaching an unextended handler returns without writing to
     * the response.
     */
    protected void _handleActionNew(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
