// Stand-in for the platform's com.dornemex.eas.framework.ObjectBaseInfo.
package com.dornemex.eas.framework;

public class ObjectBaseInfo extends CoreBaseInfo
{
    public ObjectBaseInfo() { this("id"); }
    protected ObjectBaseInfo(String pkField) { super(pkField); }
    public com.dornemex.eas.base.permission.UserInfo getCreator() { return (com.dornemex.eas.base.permission.UserInfo) get("creator"); }
    public void setCreator(com.dornemex.eas.base.permission.UserInfo item) { put("creator", item); }
    public java.sql.Timestamp getCreateTime() { return getTimestamp("createTime"); }
    public void setCreateTime(java.sql.Timestamp item) { setTimestamp("createTime", item); }
    public com.dornemex.eas.base.permission.UserInfo getLastUpdateUser() { return (com.dornemex.eas.base.permission.UserInfo) get("lastUpdateUser"); }
    public void setLastUpdateUser(com.dornemex.eas.base.permission.UserInfo item) { put("lastUpdateUser", item); }
    public java.sql.Timestamp getLastUpdateTime() { return getTimestamp("lastUpdateTime"); }
    public void setLastUpdateTime(java.sql.Timestamp item) { setTimestamp("lastUpdateTime", item); }
    public com.dornemex.eas.basedata.org.CtrlUnitInfo getCU() { return (com.dornemex.eas.basedata.org.CtrlUnitInfo) get("CU"); }
    public void setCU(com.dornemex.eas.basedata.org.CtrlUnitInfo item) { put("CU", item); }
}
