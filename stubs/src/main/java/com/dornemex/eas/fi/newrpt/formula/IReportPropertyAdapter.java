// Stand-in for the platform's com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter.
package com.dornemex.eas.fi.newrpt.formula;

/** The report properties formulas read (e.g. "editData", "Report.ID", "PeriodType"). */
public interface IReportPropertyAdapter
{
    Object getReportProperty(String name);
    void initReportProperties(com.dornemex.bos.dao.IObjectValue report, com.dornemex.bos.Context ctx);
}
