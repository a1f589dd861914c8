/*
 * List UI handler base that gives four actions (deduct check, undo check, select all, delete all)
 * a public entry point each. Each entry point passes request, response and context unchanged to a
 * protected hook with an empty body. Subclasses override the underscore-prefixed hooks to give an
 * action behaviour.
 */
package com.dornemex.eas.tm.im.ps.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractCheckServiceUIHandler extends com.dornemex.eas.framework.app.ListUIHandler 
{
    public AbstractCheckServiceUIHandler() 
    {
        super();
    }    
	/**
	 * The entry points stay fixed, and any action whose hook a subclass does not override does
	 * nothing.
	 */
	public void handleActionDeductCheck(RequestContext request, ResponseContext response, Context context) throws Exception
	{
		this._handleActionDeductCheck(request, response, context);
	}
	
    /**
     * This hook is empty by default, so an action with no override returns without touching the
     * response.
     */
    protected void _handleActionDeductCheck(RequestContext request, ResponseContext response, Context context) throws Exception 
    {
    }
	public void handleActionUndoCheck(RequestContext request, ResponseContext response, Context context) throws Exception
	{
		this._handleActionUndoCheck(request, response, context);
	}
	
    protected void _handleActionUndoCheck(RequestContext request, ResponseContext response, Context context) throws Exception 
    {
    }
	public void handleActionSelectAll(RequestContext request, ResponseContext response, Context context) throws Exception
	{
		this._handleActionSelectAll(request, response, context);
	}
	
    protected void _handleActionSelectAll(RequestContext request, ResponseContext response, Context context) throws Exception 
    {
    }
	public void handleActionDeleteAll(RequestContext request, ResponseContext response, Context context) throws Exception
	{
		this._handleActionDeleteAll(request, response, context);
	}
	
    protected void _handleActionDeleteAll(RequestContext request, ResponseContext response, Context context) throws Exception 
    {
    }
	
}
