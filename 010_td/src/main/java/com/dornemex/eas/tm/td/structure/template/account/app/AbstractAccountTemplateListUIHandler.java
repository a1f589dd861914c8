/*
 * Abstract base for account-template list handlers; it inherits the tax report template list
 * handling and adds nothing.
 */
package com.dornemex.eas.tm.td.structure.template.account.app;

import com.dornemex.eas.tm.td.structure.app.TaxReportTemplateListUIHandler;

public abstract class AbstractAccountTemplateListUIHandler extends TaxReportTemplateListUIHandler
{
    public AbstractAccountTemplateListUIHandler()
    {
        super();
    }
}
