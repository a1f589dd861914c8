/*
 * Concrete tax-declare template Rpt handler; its only override is init, which passes the request
 * straight to the inherited Rpt handling.
 */
package com.dornemex.eas.tm.td.structure.template.taxdeclare.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxDeclareTemplateRptUIHandler extends AbstractTaxDeclareTemplateRptUIHandler
{
    public TaxDeclareTemplateRptUIHandler()
    {
        super();
    }
    /**
     * Delegates with the same request, response and context and adds no steps, so init behaves
     * exactly as the inherited handler's does.
     */
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
        super._handleInit(request,response,context);
    }
}
