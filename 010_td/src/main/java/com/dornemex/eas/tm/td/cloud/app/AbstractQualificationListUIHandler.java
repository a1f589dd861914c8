/*
 * Offers print and print preview as public entry points for a list page; neither runs any logic of
 * its own. All behaviour comes from a subclass that overrides the matching protected hook and uses
 * the request, the response and the context.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.ListUIHandler;

/**
 * Generated web handler base of QualificationListUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractQualificationListUIHandler extends ListUIHandler
{
    public void handleActionTDPrint(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionTDPrint(request, response, context);
    }

    /**
     * Empty by default, so the response is left exactly as it arrived unless a subclass writes to
     * it.
     */
    protected void _handleActionTDPrint(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionTDPrintPreview(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionTDPrintPreview(request, response, context);
    }

    /**
     * Gets the same three arguments, unchanged, from handleActionTDPrintPreview, and is equally
     * empty until overridden.
     */
    protected void _handleActionTDPrintPreview(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
