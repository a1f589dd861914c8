/*
 * Abstract base for tax-declare template Rpt handlers; it inherits the tax report template Rpt
 * handling and adds nothing.
 */
package com.dornemex.eas.tm.td.structure.template.taxdeclare.app;

import com.dornemex.eas.tm.td.structure.app.TaxReportTemplateRptUIHandler;

public abstract class AbstractTaxDeclareTemplateRptUIHandler extends TaxReportTemplateRptUIHandler
{
    public AbstractTaxDeclareTemplateRptUIHandler()
    {
        super();
    }
}
