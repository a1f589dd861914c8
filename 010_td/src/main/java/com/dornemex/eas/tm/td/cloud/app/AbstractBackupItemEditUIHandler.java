/*
 * Routes three row actions (add, insert, delete) from public handler entry points to protected
 * hooks of the same name prefixed with an underscore. Each hook is empty, so an action does
 * nothing until a subclass overrides its hook. The request, response and context objects pass
 * through unchanged.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.EditUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractBackupItemEditUIHandler extends EditUIHandler
{
    /**
     * Subclasses change behaviour in _handleactionAddRow; any exception the hook throws propagates
     * straight to the caller.
     */
    public void handleactionAddRow(RequestContext request, ResponseContext response, com.dornemex.bos.Context context) throws Exception
    {
        _handleactionAddRow(request, response, context);
    }
    protected void _handleactionAddRow(RequestContext request, ResponseContext response, com.dornemex.bos.Context context) throws Exception
    {
    }
    public void handleactionInsertRow(RequestContext request, ResponseContext response, com.dornemex.bos.Context context) throws Exception
    {
        _handleactionInsertRow(request, response, context);
    }
    protected void _handleactionInsertRow(RequestContext request, ResponseContext response, com.dornemex.bos.Context context) throws Exception
    {
    }
    public void handleactionDelRow(RequestContext request, ResponseContext response, com.dornemex.bos.Context context) throws Exception
    {
        _handleactionDelRow(request, response, context);
    }
    protected void _handleactionDelRow(RequestContext request, ResponseContext response, com.dornemex.bos.Context context) throws Exception
    {
    }

}
