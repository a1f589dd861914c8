// Stand-in for the platform's com.dornemex.eas.basedata.org.AdminOrgUnitInfo: an organisation unit.
package com.dornemex.eas.basedata.org;

public class AdminOrgUnitInfo extends OrgUnitInfo
{
    public AdminOrgUnitInfo() { super(); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("F1A0C102"); }
    public String getOrgCode() { return getString("orgCode"); }
    public void setOrgCode(String item) { setString("orgCode", item); }
    public com.dornemex.eas.basedata.assistant.IndustryInfo getIndustry() { return (com.dornemex.eas.basedata.assistant.IndustryInfo) get("industry"); }
    public void setIndustry(com.dornemex.eas.basedata.assistant.IndustryInfo item) { put("industry", item); }
}
