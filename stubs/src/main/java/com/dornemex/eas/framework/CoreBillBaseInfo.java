// Stand-in for the platform's com.dornemex.eas.framework.CoreBillBaseInfo.
package com.dornemex.eas.framework;

/** The common fields of a bill. {@link BillBaseInfo} narrows this by the bill's company. */
public class CoreBillBaseInfo extends ObjectBaseInfo
{
    public CoreBillBaseInfo() { this("id"); }
    protected CoreBillBaseInfo(String pkField) { super(pkField); }
    public String getNumber() { return getString("number"); }
    public void setNumber(String item) { setString("number", item); }
    public java.util.Date getBizDate() { return getDate("bizDate"); }
    public void setBizDate(java.util.Date item) { setDate("bizDate", item); }
    public String getDescription() { return getString("description"); }
    public void setDescription(String item) { setString("description", item); }
    public boolean isHasEffected() { return getBoolean("hasEffected"); }
    public void setHasEffected(boolean item) { setBoolean("hasEffected", item); }
    public com.dornemex.eas.base.permission.UserInfo getAuditor() { return (com.dornemex.eas.base.permission.UserInfo) get("auditor"); }
    public void setAuditor(com.dornemex.eas.base.permission.UserInfo item) { put("auditor", item); }
    public java.util.Date getAuditTime() { return getDate("auditTime"); }
    public void setAuditTime(java.util.Date item) { setDate("auditTime", item); }
    public String getSourceBillId() { return getString("sourceBillId"); }
    public void setSourceBillId(String item) { setString("sourceBillId", item); }
    public String getSourceFunction() { return getString("sourceFunction"); }
    public void setSourceFunction(String item) { setString("sourceFunction", item); }
    /** The property holding the bill's main business organisation (none unless a bill names one). */
    public String getBizOrgPropertyName() { return null; }
}
