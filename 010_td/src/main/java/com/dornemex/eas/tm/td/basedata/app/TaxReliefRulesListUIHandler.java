/*
 * Handler whose _handleInit override hands everything unchanged to
 * AbstractTaxReliefRulesListUIHandler, adding no behavior.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxReliefRulesListUIHandler extends AbstractTaxReliefRulesListUIHandler
{
	@Override
	protected void _handleInit(RequestContext request,
			ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
	}
}
