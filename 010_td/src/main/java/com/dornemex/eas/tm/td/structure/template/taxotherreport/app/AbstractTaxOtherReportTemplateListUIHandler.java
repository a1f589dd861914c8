/*
 * Abstract other-report template list handler on the generic framework list handler; it adds an
 * edit-header action, split into a public entry and an overridable protected hook.
 */
package com.dornemex.eas.tm.td.structure.template.taxotherreport.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.ListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractTaxOtherReportTemplateListUIHandler extends ListUIHandler
{
    public AbstractTaxOtherReportTemplateListUIHandler()
    {
        super();
    }
    public void handleActionEditHeader(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionEditHeader(request,response,context);
    }
    /**
     * Empty by default, so the edit-header action does nothing unless a subclass overrides this
     * hook.
     */
    protected void _handleActionEditHeader(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
