/*
 * Sends the print and close actions of a UI to protected hook methods that do nothing by default.
 * A subclass overrides _handleActionPrint or _handleactionClose to give an action its behaviour,
 * and receives the request, response and context exactly as passed.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.CoreUIHandler;

public abstract class AbstractInvoiceParamConfigHelperUIHandler extends CoreUIHandler
{
    public void handleActionPrint(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionPrint(request, response, context);
    }

    /**
     * The body is empty, so printing does nothing unless overridden. Any exception thrown by an
     * override propagates out of handleActionPrint.
     */
    protected void _handleActionPrint(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleactionClose(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleactionClose(request, response, context);
    }

    protected void _handleactionClose(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

}
