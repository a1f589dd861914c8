package com.dornemex.eas.tm.rpt.app;

import com.dornemex.eas.framework.report.app.CommRptBaseUIHandler;

/** 开票分析表-rpt报表数据类 */
public abstract class AbstractMakeInvoiceAnalysisRptUIHandler extends CommRptBaseUIHandler
{
}
