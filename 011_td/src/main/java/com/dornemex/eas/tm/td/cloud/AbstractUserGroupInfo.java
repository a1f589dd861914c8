/*
 * Stores one user-to-group membership in the keyed store inherited from DataBaseInfo. Each record
 * links a UserInfo and a GroupInfo by reference and holds a primitive default flag.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractUserGroupInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractUserGroupInfo()
    {
        this("id");
    }
    protected AbstractUserGroupInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 用户组成员 's 用户  property 
     */
    public com.dornemex.eas.base.permission.UserInfo getUser()
    {
        return (com.dornemex.eas.base.permission.UserInfo)get("user");
    }
    public void setUser(com.dornemex.eas.base.permission.UserInfo item)
    {
        // Stores the UserInfo whole with put. The membership's user and its group are set
        // independently.
        put("user", item);
    }
    /**
     * Object: 用户组成员 's 用户组 property 
     */
    public com.dornemex.eas.tm.td.cloud.GroupInfo getGroup()
    {
        return (com.dornemex.eas.tm.td.cloud.GroupInfo)get("group");
    }
    public void setGroup(com.dornemex.eas.tm.td.cloud.GroupInfo item)
    {
        put("group", item);
    }
    /**
     * Object:用户组成员's 是否默认(isDefault)property 
     */
    public boolean isIsDefault()
    {
        // The getter is named isIsDefault because the key is "isDefault". Nothing in this class
        // checks how many of a user's memberships have the flag set.
        return getBoolean("isDefault");
    }
    public void setIsDefault(boolean item)
    {
        setBoolean("isDefault", item);
    }
    @Override
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("59B644C0");
    }
}
