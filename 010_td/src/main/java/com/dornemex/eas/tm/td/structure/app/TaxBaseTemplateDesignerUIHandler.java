/*
 * Connects the designer screen's init request to the handler chain without adding behaviour of its
 * own.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 * Web handler of the template designer screens; init only delegates to the base handler.
 */
public class TaxBaseTemplateDesignerUIHandler extends AbstractTaxBaseTemplateDesignerUIHandler
{
    /**
     * An override kept as an extension point. Init logic placed before or after the super call
     * runs on every init request.
     */
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
    }
}
