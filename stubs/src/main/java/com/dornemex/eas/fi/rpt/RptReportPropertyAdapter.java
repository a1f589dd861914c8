// Stand-in for the platform's com.dornemex.eas.fi.rpt.RptReportPropertyAdapter.
package com.dornemex.eas.fi.rpt;

/** Report properties read by formulas: the report's own values by name, and "editData" for the report itself. */
public class RptReportPropertyAdapter implements com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter
{
    private final java.util.Map<String, Object> properties = new java.util.HashMap<String, Object>();
    public Object getReportProperty(String name) { return properties.get(name); }
    public void setReportProperty(String name, Object value) { properties.put(name, value); }
    public void initReportProperties(com.dornemex.bos.dao.IObjectValue report, com.dornemex.bos.Context ctx)
    {
        properties.clear();
        if (report == null) return;
        for (Object k : report.keySet()) properties.put(String.valueOf(k), report.get(String.valueOf(k)));
        properties.put("editData", report);
    }
}
