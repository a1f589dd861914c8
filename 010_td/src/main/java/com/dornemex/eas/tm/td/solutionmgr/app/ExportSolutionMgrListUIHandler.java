/*
 * Concrete list-screen handler that only delegates initialization to its base and leaves every
 * action hook empty.
 */
package com.dornemex.eas.tm.td.solutionmgr.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class ExportSolutionMgrListUIHandler extends AbstractExportSolutionMgrListUIHandler
{
    public ExportSolutionMgrListUIHandler()
    {
        super();
    }
    /**
     * Adds nothing to the base initialization.
     */
    protected void _handleInit(RequestContext request, ResponseContext response,Context context) throws Exception
    {
        super._handleInit(request, response,context);
    }

}
