/*
 * Server-side handler class for a template edit screen's batch requests. Initialisation is passed
 * up to the abstract base, and each action hook receives the same request, response and server
 * Context triple.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class DIETemplateEditUIHandler extends AbstractDIETemplateEditUIHandler
{

	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception 
	{
		// Keeps the base class initialisation intact; removing this call would skip whatever setup
		// the abstract base performs for this handler.
		super._handleInit(request, response, context);
	}
	
    /**
     * Each action hook below overrides a method with this same signature, so a change to one
     * action stays isolated from the others.
     */
    protected void _handleActionAddField(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    
    protected void _handleActionEditField(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    
    protected void _handleActionViewField(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    
    protected void _handleActionDelField(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    
    protected void _handleActionAddBindField(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    
    protected void _handleDeleteBindField(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    
    protected void _handleActionSltEntity(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    
    protected void _handleActionMoveUp(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    
    protected void _handleActionMoveDown(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    
    protected void _handleActionImportTemplate(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    
    protected void _handleActionUserDefine(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
