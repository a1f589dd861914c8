/*
 * Handler whose only override, _handleInit, passes the request, response and context straight to
 * AbstractTaxReliefRulesEditUIHandler and adds nothing.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxReliefRulesEditUIHandler extends AbstractTaxReliefRulesEditUIHandler
{
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
    	super._handleInit(request, response, context);
    }
}
