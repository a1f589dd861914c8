/*
 * Web request entry for the item list screen's import action: handleActionImport hands the
 * request, response and context unchanged to _handleActionImport.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.ListUIHandler;

/**
 * Generated web handler base of ItemListUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractItemListUIHandler extends ListUIHandler
{
    public void handleActionImport(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionImport(request, response, context);
    }

    /**
     * This hook is empty by default. An import request therefore does nothing and writes nothing
     * to the response until a subclass overrides it.
     */
    protected void _handleActionImport(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
