/*
 * Implements both variable hooks with empty bodies, so the ReportVariables passed for the report
 * or for any sheet come back unchanged.
 */
package com.dornemex.eas.tm.td.structure.utils;

import com.dornemex.eas.fi.newrpt.designer.IReportVariableProvider;
import com.dornemex.eas.fi.rpt.util.ReportVariables;

/**
 * 税务报表模板的变量提供者，不预置默认变量
 */
public class TaxReportTemplateVariableProvider
    implements IReportVariableProvider
{

    public TaxReportTemplateVariableProvider()
    {
    }

    public void initSheetDefaultVariable(String sheetName, ReportVariables vars)
    {
    }

    public void initReportDefaultVariable(ReportVariables vars)
    {
    }
}
