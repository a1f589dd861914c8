/*
 * Concrete other-report template list handler; its only override is init. It does not override the
 * edit-header hook, so that action stays empty here.
 */
package com.dornemex.eas.tm.td.structure.template.taxotherreport.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxOtherReportTemplateListUIHandler extends AbstractTaxOtherReportTemplateListUIHandler
{
    public TaxOtherReportTemplateListUIHandler()
    {
        super();
    }
    /**
     * Same arguments and no extra steps, so init matches the inherited list handling exactly.
     */
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
        super._handleInit(request,response,context);
    }
}
