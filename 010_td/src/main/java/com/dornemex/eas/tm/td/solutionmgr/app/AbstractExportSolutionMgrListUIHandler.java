/*
 * Abstract list-screen handler where each of three public action methods forwards its arguments to
 * a protected underscore hook. Every hook is empty here, so subclasses override the hook rather
 * than the public method to give an action behavior.
 */
package com.dornemex.eas.tm.td.solutionmgr.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.ListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractExportSolutionMgrListUIHandler extends ListUIHandler
{
    public AbstractExportSolutionMgrListUIHandler()
    {
    }

    public void handleActionOpenSoluExpTools(RequestContext request, ResponseContext response,Context context) throws Exception
    {
        _handleActionOpenSoluExpTools(request, response,context);
    }
    protected void _handleActionOpenSoluExpTools(RequestContext request, ResponseContext response,Context context) throws Exception
    {
    }
    public void handleActionImportSoluData(RequestContext request, ResponseContext response,Context context) throws Exception
    {
        _handleActionImportSoluData(request, response,context);
    }
    protected void _handleActionImportSoluData(RequestContext request, ResponseContext response,Context context) throws Exception
    {
    }
    /**
     * Like the other two actions, this adds no checks of its own, so exceptions from an override
     * reach the caller directly.
     */
    public void handleActionTest(RequestContext request, ResponseContext response,Context context) throws Exception
    {
        _handleActionTest(request, response,context);
    }
    protected void _handleActionTest(RequestContext request, ResponseContext response,Context context) throws Exception
    {
    }

}
