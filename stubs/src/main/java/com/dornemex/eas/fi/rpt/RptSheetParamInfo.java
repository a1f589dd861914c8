// Stand-in for the platform's com.dornemex.eas.fi.rpt.RptSheetParamInfo.
package com.dornemex.eas.fi.rpt;

public class RptSheetParamInfo extends com.dornemex.eas.framework.CoreBaseInfo
{
    public boolean isIsIncludingUnposted() { return getBoolean("isIncludingUnposted"); }
    public void setIsIncludingUnposted(boolean item) { setBoolean("isIncludingUnposted", item); }
    public com.dornemex.eas.basedata.assistant.CurrencyInfo getCurrency() { return (com.dornemex.eas.basedata.assistant.CurrencyInfo) get("currency"); }
    public void setCurrency(com.dornemex.eas.basedata.assistant.CurrencyInfo item) { put("currency", item); }
}
