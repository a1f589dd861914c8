// Stand-in for the platform's com.dornemex.eas.fi.rpt.ReportBaseInfo.
package com.dornemex.eas.fi.rpt;

/** Value of a report bill: period (year, period, dates), organisation and audit status. */
public class ReportBaseInfo extends VirtualSheetParamInfo
{
    public ReportBaseInfo() { this("id"); }
    protected ReportBaseInfo(String pkField) { super(pkField); }
    public int getYear() { return getInt("year"); }
    public void setYear(int item) { setInt("year", item); }
    public int getPeriod() { return getInt("period"); }
    public void setPeriod(int item) { setInt("period", item); }
    public java.util.Date getStartDate() { return getDate("startDate"); }
    public void setStartDate(java.util.Date item) { setDate("startDate", item); }
    public java.util.Date getEndDate() { return getDate("endDate"); }
    public void setEndDate(java.util.Date item) { setDate("endDate", item); }
    public com.dornemex.eas.basedata.org.OrgUnitInfo getOrgTree() { return (com.dornemex.eas.basedata.org.OrgUnitInfo) get("orgTree"); }
    public void setOrgTree(com.dornemex.eas.basedata.org.OrgUnitInfo item) { put("orgTree", item); }
    public AuditedStatusEnum getAuditedStatus() { return AuditedStatusEnum.getEnum(getInt("auditedStatus")); }
    public void setAuditedStatus(AuditedStatusEnum item) { if (item != null) setInt("auditedStatus", item.getValue()); }
    public RptSrcTypeEnum getSourceType() { return RptSrcTypeEnum.getEnum(getInt("sourceType")); }
    public void setSourceType(RptSrcTypeEnum item) { if (item != null) setInt("sourceType", item.getValue()); }
}
