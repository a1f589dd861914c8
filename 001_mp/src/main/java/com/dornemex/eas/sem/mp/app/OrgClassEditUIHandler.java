/*
 * Server handler for the org class edit UI: initialization goes to the base handler, and the
 * add-company and delete-company action overrides have empty bodies, so they run no server logic
 * of their own.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class OrgClassEditUIHandler extends AbstractOrgClassEditUIHandler
{
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context originalCtx) throws Exception
    {
        super._handleInit(request, response, originalCtx);
    }
    @Override
    protected void _handleactionAddCompany(RequestContext request, ResponseContext response, Context originalCtx)
            throws Exception
    {
    }
    @Override
    protected void _handleactionDelCompany(RequestContext request, ResponseContext response, Context originalCtx)
            throws Exception
    {
    }
    
    
}
