// Stand-in for the platform's com.dornemex.eas.fi.ap.OtherBillInfo.
package com.dornemex.eas.fi.ap;

public class OtherBillInfo extends com.dornemex.eas.framework.CoreBillBaseInfo
{
    public String getAsstActID() { return getString("asstActID"); }
    public void setAsstActID(String item) { setString("asstActID", item); }
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany() { return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo) get("company"); }
    public void setCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item) { put("company", item); }
    public OtherBillentryCollection getEntries() { if (get("entries") == null) put("entries", new OtherBillentryCollection()); return (OtherBillentryCollection) get("entries"); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("48DA3A71"); }
}
