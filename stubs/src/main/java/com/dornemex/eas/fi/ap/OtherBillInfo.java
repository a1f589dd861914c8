// Stand-in for the platform's com.dornemex.eas.fi.ap.OtherBillInfo.
package com.dornemex.eas.fi.ap;

public class OtherBillInfo extends com.dornemex.eas.framework.CoreBillBaseInfo
{
    public String getAsstActID() { return getString("asstActID"); }
    public void setAsstActID(String item) { setString("asstActID", item); }
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany() { return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo) get("company"); }
    public void setCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item) { put("company", item); }
    public Object getEntries() { return (Object) get("entries"); }
    public void setEntries(Object item) { put("entries", item); }
}
