/*
 * Receives the add-row, delete-row and insert-row actions of the group edit UI, each with a
 * request, a response and a context.
 */
package com.dornemex.eas.tm.td.est.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.EditUIHandler;

/**
 * Generated web handler base of RealEstateGroupEditUI: each handleXxx passes its arguments to the _handleXxx hook,
 * which does nothing until a subclass overrides it.
 */
public abstract class AbstractRealEstateGroupEditUIHandler extends EditUIHandler
{
    public void handleActionAddRow(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionAddRow(request, response, context);
    }

    /**
     * With this empty body an add-row request changes nothing at this level. Any exception an
     * override throws propagates out of handleActionAddRow.
     */
    protected void _handleActionAddRow(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionDelRow(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionDelRow(request, response, context);
    }

    /**
     * Delete-row does nothing until a subclass overrides this method.
     */
    protected void _handleActionDelRow(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleActionInsertRow(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionInsertRow(request, response, context);
    }

    /**
     * Insert-row likewise does nothing unless overridden.
     */
    protected void _handleActionInsertRow(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
