// Stand-in for the platform's com.dornemex.eas.fi.newrpt.report.VariablesHelper.
package com.dornemex.eas.fi.newrpt.report;

public class VariablesHelper
{
    /** The sheet's parameters taken from the report variables (the stand-in's variables carry none: an empty parameter set). */
    public static com.dornemex.eas.fi.rpt.RptSheetParamInfo variables2SheetParams(com.dornemex.eas.fi.rpt.util.ReportVariables variables, String sheetName, boolean includeReportVars, Object extra)
    {
        return new com.dornemex.eas.fi.rpt.RptSheetParamInfo();
    }
    /**
     * The reserved variables of a template sheet for a period type: the sheet name and the
     * period type, as name=value entries ("SHEET_NAME", "PERIOD_TYPE").
     */
    public static com.dornemex.eas.fi.rpt.util.ReportVariables initTemplateSheetReservedVariables(String sheetName, com.dornemex.eas.fi.rpt.RptPeriodTypeEnum periodType)
    {
        com.dornemex.eas.fi.rpt.util.ReportVariables v = new com.dornemex.eas.fi.rpt.util.ReportVariables();
        v.add("SHEET_NAME=" + sheetName);
        if (periodType != null) v.add("PERIOD_TYPE=" + periodType.getName());
        return v;
    }
}
