/*
 * Condition handler for the invoicing analysis report; its init step only defers to the base
 * condition handler, so all behaviour comes from CommRptBaseConditionUIHandler.
 */
package com.dornemex.eas.tm.rpt.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/** 开票分析表-rptCondition报表条件类 */
public class MakeInvoiceAnalysisRptConditionUIHandler extends AbstractMakeInvoiceAnalysisRptConditionUIHandler
{
	protected void _handleInit(RequestContext request, ResponseContext response, Context ctx) throws Exception
    {
        super._handleInit(request, response, ctx);
    }
}
