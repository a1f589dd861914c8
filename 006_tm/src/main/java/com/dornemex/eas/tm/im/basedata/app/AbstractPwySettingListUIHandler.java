/*
 * Base list handler with three actions: open disk, close disk and set communication. Each public
 * method passes request, response and context straight to a protected hook with an empty body. The
 * actions therefore take effect only in a subclass that overrides the hooks.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.ListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractPwySettingListUIHandler extends ListUIHandler
{
    public void handleActionOpenDisk(RequestContext request, ResponseContext response, Context context) throws Exception {
        _handleActionOpenDisk(request, response, context);
    }
    protected void _handleActionOpenDisk(RequestContext request, ResponseContext response, Context context) throws Exception {
    }
    public void handleActionCloseDisk(RequestContext request, ResponseContext response, Context context) throws Exception {
        _handleActionCloseDisk(request, response, context);
    }
    protected void _handleActionCloseDisk(RequestContext request, ResponseContext response, Context context) throws Exception {
    }
    /**
     * Exceptions thrown by an overriding hook reach the caller unchanged, since no entry point
     * catches anything.
     */
    public void handleActionSetCommunication(RequestContext request, ResponseContext response, Context context) throws Exception {
        _handleActionSetCommunication(request, response, context);
    }
    protected void _handleActionSetCommunication(RequestContext request, ResponseContext response, Context context) throws Exception {
    }
}
