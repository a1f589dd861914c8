// Stand-in for the platform's com.dornemex.eas.base.permission.PermItemCollection.
package com.dornemex.eas.base.permission;

public class PermItemCollection extends com.dornemex.bos.dao.AbstractObjectCollection
{
    public PermItemCollection() { super(PermItemInfo.class); }
    public PermItemInfo get(int index) { return (PermItemInfo) getObject(index); }
    public boolean add(PermItemInfo item) { return addObject(item); }
}
