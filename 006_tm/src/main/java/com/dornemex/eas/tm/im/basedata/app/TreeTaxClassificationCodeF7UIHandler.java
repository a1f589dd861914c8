/*
 * Initialisation for the TreeTaxClassificationCodeF7 UI passes straight to the base handler's
 * _handleInit and adds no logic of its own.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TreeTaxClassificationCodeF7UIHandler extends AbstractTreeTaxClassificationCodeF7UIHandler
{
	protected void _handleInit(RequestContext request, ResponseContext response, Context ctx) throws Exception
	{
		super._handleInit(request, response, ctx);

	}

}
