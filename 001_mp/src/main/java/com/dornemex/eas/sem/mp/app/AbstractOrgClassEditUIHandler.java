/*
 * Routes the add-company and delete-company UI actions. Each public handleaction method passes its
 * request, response and context unchanged to a protected hook of the same name with a leading
 * underscore. Both hooks are empty here, so the actions do nothing until a subclass overrides
 * them. Any exception from an override reaches the caller.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.EditUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractOrgClassEditUIHandler extends EditUIHandler
{
    public AbstractOrgClassEditUIHandler()
    {
    }

    public void handleactionAddCompany(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleactionAddCompany(request, response, context);
    }

    /**
     * Empty by default; overriding this hook is what gives the add action its behaviour.
     */
    protected void _handleactionAddCompany(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    public void handleactionDelCompany(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleactionDelCompany(request, response, context);
    }

    /**
     * Empty by default, like the add hook.
     */
    protected void _handleactionDelCompany(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
