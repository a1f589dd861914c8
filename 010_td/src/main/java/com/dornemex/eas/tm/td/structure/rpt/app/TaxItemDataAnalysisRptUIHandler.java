/*
 * Gives the tax item data analysis report view a concrete handler whose init step only runs the
 * inherited setup.
 */
package com.dornemex.eas.tm.td.structure.rpt.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxItemDataAnalysisRptUIHandler extends AbstractTaxItemDataAnalysisRptUIHandler {
    
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context ctx) throws Exception {

        // Adds nothing to the base init, so the report view starts exactly as the base handler
        // sets it up.
        super._handleInit(request, response, ctx);
    }
}
