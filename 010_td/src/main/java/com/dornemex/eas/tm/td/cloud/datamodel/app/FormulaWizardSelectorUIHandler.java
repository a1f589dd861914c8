/*
 * Handles batch requests for the formula wizard selector UI. Init is forwarded to the inherited
 * handler. The OK, Cancel, AddLine, RemoveLine and Clear actions are all overridden with empty
 * bodies, so these requests leave the response as it is.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class FormulaWizardSelectorUIHandler extends AbstractFormulaWizardSelectorUIHandler
{
    
    @Override
    protected void _handleInit(
            RequestContext request, ResponseContext response, Context context)
            throws Exception {
        // Keeps the inherited init setup running. Removing this super call would skip it.
        super._handleInit(request, response, context);
    }

    /**
     * None of the five action overrides calls super, so any inherited handling for these actions
     * is replaced by nothing.
     */
    @Override
    protected void _handleActionOk(RequestContext request,
            ResponseContext response, Context context) throws Exception {
    }

    @Override
    protected void _handleActionCancel(RequestContext request,
            ResponseContext response, Context context) throws Exception {
    }

    @Override
    protected void _handleActionAddLine(RequestContext request,
            ResponseContext response, Context context) throws Exception {
    }

    @Override
    protected void _handleActionRemoveLine(RequestContext request,
            ResponseContext response, Context context) throws Exception {
    }

    @Override
    protected void _handleActionClear(RequestContext request,
            ResponseContext response, Context context) throws Exception {
    }

}
