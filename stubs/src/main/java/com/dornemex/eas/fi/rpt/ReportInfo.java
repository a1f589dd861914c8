// Stand-in for the platform's com.dornemex.eas.fi.rpt.ReportInfo.
package com.dornemex.eas.fi.rpt;

public class ReportInfo extends com.dornemex.eas.framework.CoreBaseInfo
{
    public int getYear() { return getInt("year"); }
    public void setYear(int item) { setInt("year", item); }
    public short getPeriod() { return (short) getInt("period"); }
    public void setPeriod(short item) { setInt("period", item); }
    public java.util.Date getStartDate() { return getDate("startDate"); }
    public void setStartDate(java.util.Date item) { setDate("startDate", item); }
    public java.util.Date getEndDate() { return getDate("endDate"); }
    public void setEndDate(java.util.Date item) { setDate("endDate", item); }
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
