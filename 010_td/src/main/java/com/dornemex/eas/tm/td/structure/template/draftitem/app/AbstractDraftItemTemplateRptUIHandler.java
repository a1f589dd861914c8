/*
 * Abstract base for draft-item template Rpt handlers; it inherits the tax report template Rpt
 * handling and adds nothing.
 */
package com.dornemex.eas.tm.td.structure.template.draftitem.app;

import com.dornemex.eas.tm.td.structure.app.TaxReportTemplateRptUIHandler;

public abstract class AbstractDraftItemTemplateRptUIHandler extends TaxReportTemplateRptUIHandler
{
    public AbstractDraftItemTemplateRptUIHandler()
    {
        super();
    }
}
