/*
 * Server-side handler for the fact KPI list screen. Initialization is passed to the parent
 * unchanged, and the fact-calculation action is overridden with a body that returns at once.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class DWFactKpiListUIHandler extends AbstractDWFactKpiListUIHandler
{
    public DWFactKpiListUIHandler()
    {
        super();
    }
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
    }

	protected void _handleactionFactCalculate(RequestContext request, ResponseContext response, Context context)
		throws Exception {
		
	}
    
}
