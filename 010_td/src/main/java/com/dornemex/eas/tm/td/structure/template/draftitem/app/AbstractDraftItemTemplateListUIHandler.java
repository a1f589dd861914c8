/*
 * Abstract base for draft-item template list handlers; it inherits the tax report template list
 * handling and adds nothing.
 */
package com.dornemex.eas.tm.td.structure.template.draftitem.app;

import com.dornemex.eas.tm.td.structure.app.TaxReportTemplateListUIHandler;

public abstract class AbstractDraftItemTemplateListUIHandler extends TaxReportTemplateListUIHandler
{
    public AbstractDraftItemTemplateListUIHandler()
    {
        super();
    }
}
