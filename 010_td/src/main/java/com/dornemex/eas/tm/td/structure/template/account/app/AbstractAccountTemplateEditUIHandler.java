/*
 * Abstract base for account-template edit handlers; it inherits the tax report template edit
 * handling and adds nothing.
 */
package com.dornemex.eas.tm.td.structure.template.account.app;

import com.dornemex.eas.tm.td.structure.app.TaxReportTemplateEditUIHandler;

public abstract class AbstractAccountTemplateEditUIHandler extends TaxReportTemplateEditUIHandler
{
    public AbstractAccountTemplateEditUIHandler()
    {
        super();
    }
}
