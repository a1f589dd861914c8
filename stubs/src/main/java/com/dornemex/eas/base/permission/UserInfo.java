// Stand-in for the platform's com.dornemex.eas.base.permission.UserInfo: a system user.
package com.dornemex.eas.base.permission;

public class UserInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public UserInfo() { super(); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("FF1A0C0B"); }
    public String getPassword() { return getString("password"); }
    public void setPassword(String password) { setString("password", password); }
    public String getUid() { return getString("uid"); }
    public void setUid(String item) { setString("uid", item); }
    public String getEmail() { return getString("email"); }
    public void setEmail(String item) { setString("email", item); }
    public UserType getType() { return UserType.getEnum(getInt("type")); }
    public void setType(UserType item) { if (item != null) setInt("type", item.getValue()); }
    public String getCell() { return getString("cell"); }
    public void setCell(String item) { setString("cell", item); }
}
