/*
 * UI handler base for the KPI main list: each public handleAction method forwards its request,
 * response and context to a protected underscore method whose default body is empty. Subclasses
 * override only the actions they support, and an action left alone completes without doing
 * anything or writing to the response.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractKPIMainListUIHandler extends CoreUIHandler
{
    public AbstractKPIMainListUIHandler()
    {
        super();
    }
    /**
     * Public entry point for the accredit action; behaviour belongs in the override, so the call
     * path stays the same as for the other four actions.
     */
    public void handleActionAccredit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        this._handleActionAccredit(request,response,context);
    }
    /**
     * Empty default, so an unoverridden accredit action returns normally with the response
     * untouched.
     */
    protected void _handleActionAccredit(RequestContext request, ResponseContext response, Context context) throws Exception{}
    public void handleActionViewKPITable(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        this._handleActionViewKPITable(request,response,context);
    }
    protected void _handleActionViewKPITable(RequestContext request, ResponseContext response, Context context) throws Exception{}
    public void handleActionViewBeacon(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        this._handleActionViewBeacon(request,response,context);
    }
    protected void _handleActionViewBeacon(RequestContext request, ResponseContext response, Context context) throws Exception{}
    public void handleActionAddSchema(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        this._handleActionAddSchema(request,response,context);
    }
    protected void _handleActionAddSchema(RequestContext request, ResponseContext response, Context context) throws Exception{}
    public void handleActionEditSchema(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        this._handleActionEditSchema(request,response,context);
    }
    protected void _handleActionEditSchema(RequestContext request, ResponseContext response, Context context) throws Exception{}
}
