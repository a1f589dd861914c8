/*
 * Concrete other-report template Rpt handler; its only override is init. None of the three action
 * hooks is overridden, so edit, add-formula and insert-draft-bill stay empty.
 */
package com.dornemex.eas.tm.td.structure.template.taxotherreport.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TaxOtherReportTemplateRptUIHandler extends AbstractTaxOtherReportTemplateRptUIHandler
{
    public TaxOtherReportTemplateRptUIHandler()
    {
        super();
    }
    /**
     * Same arguments and no extra steps, so init matches the inherited designer handling exactly.
     */
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
        super._handleInit(request,response,context);
    }
}
