/*
 * Server-side UI handler for take-data formulas. Init calls the superclass. The confirm and cancel
 * action handlers are overridden with empty bodies, so those requests do no work at this level.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class TakeDataFormulaUIHandler extends AbstractTakeDataFormulaUIHandler
{

    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    	super._handleInit(request, response, context);
    }

    protected void _handleactionComfire(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }

    protected void _handleactionCancel(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
