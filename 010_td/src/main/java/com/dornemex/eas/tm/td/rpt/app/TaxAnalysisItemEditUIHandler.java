/*
 * Concrete edit handler for items that only forwards initialisation to the parent.
 */
package com.dornemex.eas.tm.td.rpt.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxAnalysisItemEditUIHandler extends AbstractTaxAnalysisItemEditUIHandler
{
    public TaxAnalysisItemEditUIHandler()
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
