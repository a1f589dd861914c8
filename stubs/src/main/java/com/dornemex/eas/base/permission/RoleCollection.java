// Stand-in for the platform's com.dornemex.eas.base.permission.RoleCollection.
package com.dornemex.eas.base.permission;

public class RoleCollection extends com.dornemex.bos.dao.AbstractObjectCollection
{
    public RoleCollection() { super(RoleInfo.class); }
    public RoleInfo get(int index) { return (RoleInfo) getObject(index); }
    public boolean add(RoleInfo item) { return addObject(item); }
}
