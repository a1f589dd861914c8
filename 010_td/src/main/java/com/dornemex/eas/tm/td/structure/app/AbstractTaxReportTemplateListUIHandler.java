/*
 * List handler base with two actions, edit-head and synch. Each public method passes its request,
 * response and context unchanged to a protected hook whose default body is empty, so subclasses
 * override the hook.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.ListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractTaxReportTemplateListUIHandler extends ListUIHandler
{
    public void handleActionEditHead(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        // Exceptions from the hook propagate to the caller unhandled and without wrapping.
        _handleActionEditHead(request, response, context) ;
    }

    protected void _handleActionEditHead(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionSynch(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionSynch(request, response, context) ;
    }

    protected void _handleActionSynch(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

}
