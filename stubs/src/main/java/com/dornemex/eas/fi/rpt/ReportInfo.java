// Stand-in for the platform's com.dornemex.eas.fi.rpt.ReportInfo.
package com.dornemex.eas.fi.rpt;

public class ReportInfo extends ReportBaseInfo
{
    public void setPeriod(short item) { setInt("period", item); }
    public RptPeriodTypeEnum getPeriodType() { return RptPeriodTypeEnum.getEnum(getInt("periodType")); }
    public void setPeriodType(RptPeriodTypeEnum item) { if (item != null) setInt("periodType", item.getValue()); }
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany() { return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo) get("company"); }
    public void setCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item) { put("company", item); }
    public com.dornemex.eas.basedata.assistant.CurrencyInfo getCurrency() { return (com.dornemex.eas.basedata.assistant.CurrencyInfo) get("currency"); }
    public void setCurrency(com.dornemex.eas.basedata.assistant.CurrencyInfo item) { put("currency", item); }
    public RptSheetParamCollection getSheetParam()
    {
        RptSheetParamCollection c = (RptSheetParamCollection) get("sheetParam");
        if (c == null) { c = new RptSheetParamCollection(); put("sheetParam", c); }
        return c;
    }
}
