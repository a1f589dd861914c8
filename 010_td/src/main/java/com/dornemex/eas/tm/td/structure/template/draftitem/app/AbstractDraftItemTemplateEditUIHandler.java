/*
 * Abstract base for draft-item template edit handlers; it inherits the tax report template edit
 * handling and adds nothing.
 */
package com.dornemex.eas.tm.td.structure.template.draftitem.app;

import com.dornemex.eas.tm.td.structure.app.TaxReportTemplateEditUIHandler;

public abstract class AbstractDraftItemTemplateEditUIHandler extends TaxReportTemplateEditUIHandler
{
    public AbstractDraftItemTemplateEditUIHandler()
    {
        super();
    }
}
