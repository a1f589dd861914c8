/*
 * Extends CheckServiceUIHandler with one more action, undo-not-check, using the same pattern of a
 * public entry point and a protected hook with an empty default body.
 */
package com.dornemex.eas.tm.im.ps.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractNotDeductibleSelectUIHandler extends com.dornemex.eas.tm.im.ps.app.CheckServiceUIHandler 
{
    public AbstractNotDeductibleSelectUIHandler() 
    {
        super();
    }    
	/**
	 * The four check-service actions are inherited too, and deduct check and undo check are
	 * already overridden as empty in CheckServiceUIHandler.
	 */
	public void handleUndoNotCheck(RequestContext request, ResponseContext response, Context context) throws Exception
	{
		this._handleUndoNotCheck(request, response, context);
	}
	
    protected void _handleUndoNotCheck(RequestContext request, ResponseContext response, Context context) throws Exception 
    {
    }
	
}
