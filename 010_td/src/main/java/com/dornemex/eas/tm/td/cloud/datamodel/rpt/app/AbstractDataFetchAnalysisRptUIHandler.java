/*
 * Web request entries for the DataFetchAnalysisRpt screen's select-none and select-all actions.
 * Each public handler forwards the request, response and context unchanged to a protected hook
 * that is empty here.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.CoreUIHandler;

/**
 * Generated web handler base of DataFetchAnalysisRptUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractDataFetchAnalysisRptUIHandler extends CoreUIHandler
{
    public void handleActionNoSelect(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionNoSelect(request, response, context);
    }

    /**
     * Empty, so the no-select action has no server effect until a subclass overrides it.
     */
    protected void _handleActionNoSelect(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionSelectAll(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionSelectAll(request, response, context);
    }

    /**
     * Also empty by default; overriding it gives the select-all action its behaviour.
     */
    protected void _handleActionSelectAll(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
