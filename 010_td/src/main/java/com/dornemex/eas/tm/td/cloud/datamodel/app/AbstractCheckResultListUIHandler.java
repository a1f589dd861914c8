/*
 * Adds item view, index view, audit, report view and index calculation actions to a ListUIHandler
 * subclass. Each public method passes its request, response and context to an empty protected hook
 * with an underscore prefix. The actions keep no shared state and can be called in any order. A
 * subclass gives each one meaning by overriding its hook.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.ListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractCheckResultListUIHandler extends ListUIHandler{

    protected void _handleActionViewItem(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionViewItem(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionViewItem(request, response, context);
    }

    protected void _handleActionViewIndex(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionViewIndex(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionViewIndex(request, response, context);
    }

    /**
     * The empty audit hook returns normally, so the caller cannot tell from this class alone
     * whether anything was audited.
     */
    protected void _handleActionAudit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionAudit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAudit(request, response, context);
    }

    protected void _handleActionViewReport(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionViewReport(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionViewReport(request, response, context);
    }

    /**
     * Exceptions from an overriding calculation hook reach the caller unwrapped, since the public
     * method declares Exception and catches nothing.
     */
    protected void _handleActionIndexCalculate(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionIndexCalculate(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionIndexCalculate(request, response, context);
    }

}
