/*
 * Adds an analysis action on top of DataFetchAnalysisRptUIHandler. handleActionAnalysis passes the
 * request, response and context unchanged to the protected _handleActionAnalysis hook, which does
 * nothing unless a subclass overrides it.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.app;

import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractRiskScreeningAnalysisUIHandler extends DataFetchAnalysisRptUIHandler
{
	public void handleActionAnalysis(RequestContext request, ResponseContext response, com.dornemex.bos.Context ctx)
        throws Exception 
    {
		_handleActionAnalysis(request, response, ctx);
    }
    
    protected void _handleActionAnalysis(RequestContext request, ResponseContext response, com.dornemex.bos.Context ctx)
        throws Exception  
    {
    }
}
