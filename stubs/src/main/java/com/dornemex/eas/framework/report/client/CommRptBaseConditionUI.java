// Stand-in for the platform's com.dornemex.eas.framework.report.client.CommRptBaseConditionUI.
package com.dornemex.eas.framework.report.client;

public class CommRptBaseConditionUI extends com.dornemex.eas.base.commonquery.client.CustomerQueryPanel
{
/** The condition (filter) screen of a report. */
    public CommRptBaseConditionUI() throws Exception { super(); }
    /** Checks the conditions before the report runs. */
    public boolean verify() { return true; }
    private com.dornemex.eas.framework.report.util.RptParams customCondition;
    /** Called with the report's parameters when the condition screen opens. */
    public void onInit(com.dornemex.eas.framework.report.util.RptParams initParams) throws Exception { customCondition = initParams; }
    public com.dornemex.eas.framework.report.util.RptParams getCustomCondition() { return customCondition; }
    public void setCustomCondition(com.dornemex.eas.framework.report.util.RptParams params) { customCondition = params; }
    /** Clears the conditions. */
    public void clear() { }
}
