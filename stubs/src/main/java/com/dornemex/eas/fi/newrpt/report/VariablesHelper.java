// Stand-in for the platform's com.dornemex.eas.fi.newrpt.report.VariablesHelper.
package com.dornemex.eas.fi.newrpt.report;

public class VariablesHelper
{
    /** The sheet's parameters taken from the report variables (the stand-in's variables carry none: an empty parameter set). */
    public static com.dornemex.eas.fi.rpt.RptSheetParamInfo variables2SheetParams(com.dornemex.eas.fi.rpt.util.ReportVariables variables, String sheetName, boolean includeReportVars, Object extra)
    {
        return new com.dornemex.eas.fi.rpt.RptSheetParamInfo();
    }
}
