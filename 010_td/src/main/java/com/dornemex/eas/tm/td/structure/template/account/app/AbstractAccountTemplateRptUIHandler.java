/*
 * Abstract base for account-template Rpt handlers; it inherits the tax report template Rpt
 * handling unchanged.
 */
package com.dornemex.eas.tm.td.structure.template.account.app;

import com.dornemex.eas.tm.td.structure.app.TaxReportTemplateRptUIHandler;

public abstract class AbstractAccountTemplateRptUIHandler extends TaxReportTemplateRptUIHandler
{
    public AbstractAccountTemplateRptUIHandler()
    {
        super();
    }
}
