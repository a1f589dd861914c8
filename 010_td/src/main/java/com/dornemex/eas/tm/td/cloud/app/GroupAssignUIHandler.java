/*
 * Handles server-side batch requests for the group assignment UI. Only initialization does work,
 * passing the request, response and context unchanged to AbstractGroupAssignUIHandler. Every
 * action handler returns at once without reading the request or writing the response, so handling
 * any of these actions here changes nothing on the server.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public  class GroupAssignUIHandler extends AbstractGroupAssignUIHandler
{
	protected void _handleInit(
	        RequestContext request,
	        ResponseContext response,
	        Context context)
	        throws Exception
	    {
	        super._handleInit(request, response, context);	        
	    	
	    }

	    /**
	     * Assign, Assigned and NotAssigned all share the same empty body, so a batch holding any
	     * of them leaves the response as the framework prepared it.
	     */
	    protected void _handleActionAssign(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    protected void _handleActionAssigned(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    protected void _handleActionNotAssigned(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    /**
     * AllSelect, SelectAllOU and SelectAllCA, together with their deselect counterparts, likewise
     * return without touching the request, the response or the context.
     */
    protected void _handleActionAllSelect(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    protected void _handleActionAllDisselect(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    protected void _handleActionSelectAllOU(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    protected void _handleActionDisselectAllOU(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    /**
     * AssignToLowerCU, AssignToCompany and DisplayAll also make no server-side change.
     */
    protected void _handleActionAssignToLowerCU(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    protected void _handleActionAssignToCompany(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    protected void _handleActionDisplayAll(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    protected void _handleActionSelectAllCA(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }

    protected void _handleActionDisSelectAllCA(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
    }
}
