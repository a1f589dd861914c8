// Stand-in for the platform's com.dornemex.eas.base.param.ParamItemInfo.
package com.dornemex.eas.base.param;

public class ParamItemInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public String getKeyID() { return getString("keyID"); }
    public void setKeyID(String item) { setString("keyID", item); }
    public String getOrgUnitID() { return getString("orgUnitID"); }
    public void setOrgUnitID(String item) { setString("orgUnitID", item); }
    public String getValue() { return getString("value"); }
    public void setValue(String item) { setString("value", item); }
}
