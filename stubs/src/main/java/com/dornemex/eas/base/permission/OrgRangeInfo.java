// Stand-in for the platform's com.dornemex.eas.base.permission.OrgRangeInfo.
package com.dornemex.eas.base.permission;

public class OrgRangeInfo extends com.dornemex.eas.framework.CoreBaseInfo
{
    public com.dornemex.eas.basedata.org.OrgUnitInfo getOrg() { return (com.dornemex.eas.basedata.org.OrgUnitInfo) get("org"); }
    public void setOrg(com.dornemex.eas.basedata.org.OrgUnitInfo item) { put("org", item); }
}
