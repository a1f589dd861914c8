/*
 * Handles edit-screen requests for analysis items: initialization defers entirely to the parent
 * handler, while the add and delete KPI actions and the add and delete class actions return
 * without doing anything.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class AnalysisItemEditUIHandler extends AbstractAnalysisItemEditUIHandler
{
    /**
     * Only calls the parent, so removing this override would leave initialization unchanged.
     */
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
    }

    protected void _handleactionAddKpi(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    protected void _handleactionDelKpi(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    protected void _handleactionAddClass(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    protected void _handleactionDelClass(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
