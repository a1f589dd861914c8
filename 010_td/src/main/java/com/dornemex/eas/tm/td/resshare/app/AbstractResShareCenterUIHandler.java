/*
 * List UI handler base that routes three actions, each from a public handleAction method to a
 * protected hook whose name adds a leading underscore. The hooks do nothing here. A subclass gives
 * an action its behaviour by overriding the hook, while callers keep using the public entry
 * points.
 */
package com.dornemex.eas.tm.td.resshare.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.ListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractResShareCenterUIHandler extends ListUIHandler
{
    public AbstractResShareCenterUIHandler()
    {
    }

    /**
     * Public entry point that passes the request, response and context unchanged to the hook. The
     * other two actions follow the same pattern.
     */
    public void handleActionDownloadChoose(RequestContext request, ResponseContext response, Context ctx)throws Exception
    {
        _handleActionDownloadChoose(request, response,ctx);
    }
    
    protected void _handleActionDownloadChoose(RequestContext request, ResponseContext response, Context ctx) throws Exception
    {
    }

    public void handleActionDownloadZip(RequestContext request, ResponseContext response, Context ctx)throws Exception
    {
        _handleActionDownloadZip(request, response,ctx);
    }
    
    protected void _handleActionDownloadZip(RequestContext request, ResponseContext response, Context ctx) throws Exception
    {
    }

    public void handleActionDo(RequestContext request, ResponseContext response, Context ctx)throws Exception
    {
        _handleActionDo(request, response,ctx);
    }
    
    protected void _handleActionDo(RequestContext request, ResponseContext response, Context ctx) throws Exception
    {
    }

}
