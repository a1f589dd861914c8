/*
 * Abstract base for tax-declare template edit handlers; it inherits the tax report template edit
 * handling and adds nothing.
 */
package com.dornemex.eas.tm.td.structure.template.taxdeclare.app;

import com.dornemex.eas.tm.td.structure.app.TaxReportTemplateEditUIHandler;

public abstract class AbstractTaxDeclareTemplateEditUIHandler extends TaxReportTemplateEditUIHandler
{
    public AbstractTaxDeclareTemplateEditUIHandler()
    {
        super();
    }
}
