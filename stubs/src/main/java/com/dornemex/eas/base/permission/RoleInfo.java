// Stand-in for the platform's com.dornemex.eas.base.permission.RoleInfo.
package com.dornemex.eas.base.permission;

public class RoleInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public RoleInfo() { super(); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("E5A5A0B1"); }
}
