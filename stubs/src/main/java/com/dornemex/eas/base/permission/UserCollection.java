// Stand-in for the platform's com.dornemex.eas.base.permission.UserCollection.
package com.dornemex.eas.base.permission;

public class UserCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public UserCollection() { super(); }
    public boolean add(UserInfo item) { return addObject(item); }
    public UserInfo get(int index) { return (UserInfo) getObject(index); }
}
