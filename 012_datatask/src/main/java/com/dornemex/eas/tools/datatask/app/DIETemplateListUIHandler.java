/*
 * Server-side handler for a template list screen. Initialisation goes through the abstract base.
 * The folder, export and user-defined template action hooks each take the request, response and
 * server Context.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class DIETemplateListUIHandler extends AbstractDIETemplateListUIHandler
{

	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception 
	{
		// Keeps the base class initialisation; dropping this call would skip the base's setup for
		// this handler.
		super._handleInit(request, response, context);
	}
	
    /**
     * The folder actions (add, view, delete, edit) are separate hooks, so each can be changed
     * without touching the others.
     */
    protected void _handleActionAddTemplateFolder(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    
    protected void _handleActionViewTemplateFolder(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    
    protected void _handleActionDelTemplateFolder(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    
    protected void _handleActionEditTemplateFolder(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    
    protected void _handleActionExportTemplate(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    
    protected void _handleActionAddNewUserDefine(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    
    protected void _handleActionRemoveUserDefineTemplate(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
