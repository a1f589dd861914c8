/*
 * Handler for the formula picker screen: init defers to the inherited handler, and the
 * insert-operator action is overridden with an empty body, so it does no server-side work here.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class FormulaPickerUIHandler extends AbstractFormulaPickerUIHandler
{
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
	{
		super._handleInit(request, response, context);
	}

	@Override
	protected void _handleInsertOperatorAction(RequestContext request, ResponseContext response, Context context) throws Exception
	{

	}

}
