/*
 * Abstract edit-screen handler whose four public action entry points each pass their request,
 * response and context unchanged to a protected hook named the same with a leading underscore. The
 * hooks here are empty, so a subclass supplies behavior by overriding only the hook, while callers
 * keep calling the public method.
 */
package com.dornemex.eas.tm.td.solutionmgr.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.EditUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractExportSolutionMgrEditUIHandler extends EditUIHandler
{
    public AbstractExportSolutionMgrEditUIHandler()
    {
    }

    /**
     * Any exception thrown by an overriding hook propagates out of this method unchanged, since
     * nothing here catches it.
     */
    public void handleActionAddSubTable(RequestContext request, ResponseContext response,Context context) throws Exception
    {
        _handleActionAddSubTable(request, response,context);
    }
    /**
     * Empty default: without an override the action completes without touching the response.
     */
    protected void _handleActionAddSubTable(RequestContext request, ResponseContext response,Context context) throws Exception
    {
    }
    public void handleActionDeleteSubTable(RequestContext request, ResponseContext response,Context context) throws Exception
    {
        _handleActionDeleteSubTable(request, response,context);
    }
    protected void _handleActionDeleteSubTable(RequestContext request, ResponseContext response,Context context) throws Exception
    {
    }

    public void handleActionAddExCondition(RequestContext request, ResponseContext response,Context context) throws Exception
    {
        _handleActionAddExCondition(request, response,context);
    }
    protected void _handleActionAddExCondition(RequestContext request, ResponseContext response,Context context) throws Exception
    {
    }
    public void handleActionDelExCondition(RequestContext request, ResponseContext response,Context context) throws Exception
    {
        _handleActionDelExCondition(request, response,context);
    }
    protected void _handleActionDelExCondition(RequestContext request, ResponseContext response,Context context) throws Exception
    {
    }

}
