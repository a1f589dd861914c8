/*
 * Abstract base for tax-declare template list handlers; it inherits the tax report template list
 * handling and adds nothing.
 */
package com.dornemex.eas.tm.td.structure.template.taxdeclare.app;

import com.dornemex.eas.tm.td.structure.app.TaxReportTemplateListUIHandler;

public abstract class AbstractTaxDeclareTemplateListUIHandler extends TaxReportTemplateListUIHandler
{
    public AbstractTaxDeclareTemplateListUIHandler()
    {
        super();
    }
}
