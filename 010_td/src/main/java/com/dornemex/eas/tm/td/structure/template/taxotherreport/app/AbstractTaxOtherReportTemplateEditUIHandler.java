/*
 * Abstract base for other-report template editing; it extends the framework's generic edit handler
 * directly and adds nothing.
 */
package com.dornemex.eas.tm.td.structure.template.taxotherreport.app;

import com.dornemex.eas.framework.app.EditUIHandler;

public abstract class AbstractTaxOtherReportTemplateEditUIHandler extends EditUIHandler
{
    public AbstractTaxOtherReportTemplateEditUIHandler()
    {
        super();
    }
}
