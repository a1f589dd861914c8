/*
 * Account-formula handler that delegates init to its superclass and overrides six action hooks
 * with empty bodies. Because these overrides stand in for the superclass versions, the
 * area-select, confirm, review, cancel and the two check actions do nothing on this class until
 * code is put into them.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class AccountFormulaUIHandler extends AbstractAccountFormulaUIHandler
{
    public AccountFormulaUIHandler()
    {
        super();
    }
	
	/**
	 * Init is the only hook that reaches the superclass, so setup there still runs even though
	 * every action hook is empty.
	 */
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}
	
	/**
	 * Selecting an area writes nothing to the response here, so any caller that expects a selected
	 * range back gets no change.
	 */
	protected void _handleActionSelectArea(RequestContext request, ResponseContext response, Context context) throws Exception {
	}
	
	protected void _handleActionOk(RequestContext request, ResponseContext response, Context context) throws Exception {
	}
	
	protected void _handleActionReview(RequestContext request, ResponseContext response, Context context) throws Exception {
	}
	
	protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception {
	}
	
	/**
	 * Neither check hook, this one or the return check below, reports a result, so no check can
	 * fail through this class.
	 */
	protected void _handleActionCheckContent(RequestContext request, ResponseContext response, Context context) throws Exception {
	}

	protected void _handleActionCheckReturn(RequestContext request,
			ResponseContext response, Context context) throws Exception {
	}
}
