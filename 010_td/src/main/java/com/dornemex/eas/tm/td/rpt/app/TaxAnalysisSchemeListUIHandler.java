/*
 * Concrete scheme list handler that only forwards initialisation to the parent, a data-fetch list
 * handler.
 */
package com.dornemex.eas.tm.td.rpt.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxAnalysisSchemeListUIHandler extends AbstractTaxAnalysisSchemeListUIHandler
{
    public TaxAnalysisSchemeListUIHandler()
    {
        super();
    }

    /**
     * Overridden only to call the parent; dropping the call would skip the inherited setup.
     */
    protected void _handleInit(RequestContext request, ResponseContext response,Context ctx) throws Exception
    {
        super._handleInit(request, response,ctx);
    }

}
