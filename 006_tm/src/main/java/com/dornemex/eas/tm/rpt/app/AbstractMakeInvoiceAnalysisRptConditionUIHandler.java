package com.dornemex.eas.tm.rpt.app;

import com.dornemex.eas.framework.report.app.CommRptBaseConditionUIHandler;

/** 开票分析表-rptCondition报表条件类 */
public abstract class AbstractMakeInvoiceAnalysisRptConditionUIHandler extends CommRptBaseConditionUIHandler
{
}
