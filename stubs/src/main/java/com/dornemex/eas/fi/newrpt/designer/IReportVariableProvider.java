// Stand-in for the platform's com.dornemex.eas.fi.newrpt.designer.IReportVariableProvider.
package com.dornemex.eas.fi.newrpt.designer;

public interface IReportVariableProvider
{
    /** Adds a sheet's default variables when the sheet is created. */
    void initSheetDefaultVariable(String sheetName, com.dornemex.eas.fi.rpt.util.ReportVariables variables);
    /** Adds the report's default variables when the report is created. */
    void initReportDefaultVariable(com.dornemex.eas.fi.rpt.util.ReportVariables variables);
}
