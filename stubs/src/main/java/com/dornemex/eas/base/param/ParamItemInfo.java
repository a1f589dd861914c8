// Stand-in for the platform's com.dornemex.eas.base.param.ParamItemInfo.
package com.dornemex.eas.base.param;

public class ParamItemInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public ParamInfo getKeyID() { return (ParamInfo) get("keyID"); }
    public void setKeyID(ParamInfo item) { put("keyID", item); }
    public com.dornemex.eas.basedata.org.OrgUnitInfo getOrgUnitID() { return (com.dornemex.eas.basedata.org.OrgUnitInfo) get("orgUnitID"); }
    public void setOrgUnitID(com.dornemex.eas.basedata.org.OrgUnitInfo item) { put("orgUnitID", item); }
    public String getValue() { return getString("value"); }
    public void setValue(String item) { setString("value", item); }
}
