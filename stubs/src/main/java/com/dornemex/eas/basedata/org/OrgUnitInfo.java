// Stand-in for the platform's com.dornemex.eas.basedata.org.OrgUnitInfo: an organisation unit.
package com.dornemex.eas.basedata.org;

public class OrgUnitInfo extends com.dornemex.eas.framework.TreeBaseInfo
{
    public OrgUnitInfo() { super(); }
    public boolean isIsCompanyOrgUnit() { return getBoolean("isCompanyOrgUnit"); }
    public void setIsCompanyOrgUnit(boolean item) { setBoolean("isCompanyOrgUnit", item); }
    public String getCode() { return getString("code"); }
    public void setCode(String item) { setString("code", item); }
    public String getLongNumber() { return getString("longNumber"); }
    public void setLongNumber(String item) { setString("longNumber", item); }
}
