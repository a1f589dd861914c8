/*
 * Provides line-editing, data source and data condition actions for an EditUIHandler subclass.
 * Each public method forwards its request, response and context unchanged to a protected hook
 * named with a leading underscore. Every hook here has an empty body, so nothing happens until a
 * subclass overrides it. No state is shared, so moving, adding or removing lines can be requested
 * in any order.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.EditUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractDataFetchEditUIHandler extends EditUIHandler{

    /**
     * The line hooks put Action at the end of their names, while the source and condition hooks
     * put it after "handle". Overrides must copy each spelling exactly.
     */
    protected void _handleAddLineAction(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleAddLineAction(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleAddLineAction(request, response, context);
    }

    protected void _handleRemoveLineAction(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleRemoveLineAction(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleRemoveLineAction(request, response, context);
    }

    /**
     * The up, top, bottom and down hooks are separate. Overriding only one leaves the other moves
     * as no-ops.
     */
    protected void _handleUpLineAction(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleUpLineAction(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleUpLineAction(request, response, context);
    }

    protected void _handleTopLineAction(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleTopLineAction(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleTopLineAction(request, response, context);
    }

    protected void _handleBottomLineAction(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleBottomLineAction(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleBottomLineAction(request, response, context);
    }

    protected void _handleDownLineAction(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleDownLineAction(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleDownLineAction(request, response, context);
    }

    /**
     * Empty, like the condition hook below. Setting a data source here does not trigger any
     * condition handling.
     */
    protected void _handleActionDataSourceSet(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionDataSourceSet(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionDataSourceSet(request, response, context);
    }

    protected void _handleActionDataConditionSet(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionDataConditionSet(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionDataConditionSet(request, response, context);
    }

}
