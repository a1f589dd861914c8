/*
 * Handler for the formula parameter setting screen: init defers to the inherited handler, while
 * the confirm and cancel actions are overridden with empty bodies, so those requests do no
 * server-side work in this class.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class FormulaParamSetUIHandler extends AbstractFormulaParamSetUIHandler
{
	@Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
                super._handleInit(request, response, context);
    }

	@Override
	protected void _handleActionConfirm(RequestContext request, ResponseContext response, Context context) throws Exception
	{

	}

	@Override
	protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context) throws Exception
	{

	}
}
