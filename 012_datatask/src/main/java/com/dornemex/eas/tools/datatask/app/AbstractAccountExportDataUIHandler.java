/*
 * Server-side entry points for a screen's open-file, export and cancel actions: each public method
 * takes the request, the response and the server Context and passes all three on unchanged, so a
 * subclass defines the behaviour by overriding only the underscored methods.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 * Each public handleAction... forwards to its protected hook, which does nothing here.
 */
public abstract class AbstractAccountExportDataUIHandler extends CoreUIHandler
{
    public void handleActionOpenFile(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        // Anything the hook throws reaches the caller unchanged; with no override, the response is
        // left as it came.
        _handleActionOpenFile(request, response, context);
    }
    protected void _handleActionOpenFile(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    public void handleActionExport(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionExport(request, response, context);
    }
    protected void _handleActionExport(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    public void handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionCancel(request, response, context);
    }
    protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
