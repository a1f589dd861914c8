/*
 * Data handler for the invoicing analysis report; init only calls the inherited
 * CommRptBaseUIHandler step and adds no logic of its own.
 */
package com.dornemex.eas.tm.rpt.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/** 开票分析表-rpt报表数据类 */
public class MakeInvoiceAnalysisRptUIHandler extends AbstractMakeInvoiceAnalysisRptUIHandler
{
	protected void _handleInit(RequestContext request, ResponseContext response, Context ctx) throws Exception
    {
        super._handleInit(request, response, ctx);
    }
}
