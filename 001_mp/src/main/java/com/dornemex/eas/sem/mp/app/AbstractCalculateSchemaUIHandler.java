/*
 * Gives each calculation-schema screen action a public entry point that forwards the request,
 * response and context to a protected method of the same name with a leading underscore. Every
 * protected method is empty, so an action does nothing until a subclass overrides it. The public
 * methods add no checks and pass arguments through unchanged, and any exception an override throws
 * propagates to the caller.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.CoreUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractCalculateSchemaUIHandler extends CoreUIHandler
{
    public AbstractCalculateSchemaUIHandler()
    {
    }

    /**
     * Entry for the add-item action; behavior belongs in an override of _handleactionAddItem.
     */
    public void handleactionAddItem(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleactionAddItem(request, response, context);
    }

    /**
     * Empty by default, so calling the public method alone has no effect.
     */
    protected void _handleactionAddItem(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    /**
     * Delete-item entry point, same forwarding with no argument checks.
     */
    public void handleactionDelItem(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleactionDelItem(request, response, context);
    }

    protected void _handleactionDelItem(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    /**
     * Company add and delete actions follow the same forward-to-empty pattern.
     */
    public void handleactionAddCompany(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleactionAddCompany(request, response, context);
    }

    protected void _handleactionAddCompany(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    public void handleactionDelCompany(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleactionDelCompany(request, response, context);
    }

    protected void _handleactionDelCompany(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    /**
     * Calculation action forwards unchanged; since the signature declares Exception, any checked
     * exception from the override goes straight back to the caller.
     */
    public void handleactionCalExecute(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleactionCalExecute(request, response, context);
    }

    protected void _handleactionCalExecute(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    /**
     * Schema add, save and delete each forward to their own empty method, so overriding one leaves
     * the others doing nothing.
     */
    public void handleactionAddSchema(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleactionAddSchema(request, response, context);
    }

    protected void _handleactionAddSchema(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    public void handleactionSaveSchema(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleactionSaveSchema(request, response, context);
    }

    protected void _handleactionSaveSchema(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    public void handleactionDelSchema(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleactionDelSchema(request, response, context);
    }

    protected void _handleactionDelSchema(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    /**
     * Same pattern; a new action here needs both a public forwarder and an empty protected method.
     */
    public void handleactionAutoConfig(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        _handleactionAutoConfig(request, response, context);
    }

    protected void _handleactionAutoConfig(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

}
