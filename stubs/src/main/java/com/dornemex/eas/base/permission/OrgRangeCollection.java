// Stand-in for the platform's com.dornemex.eas.base.permission.OrgRangeCollection.
package com.dornemex.eas.base.permission;

public class OrgRangeCollection extends com.dornemex.bos.dao.AbstractObjectCollection
{
    public OrgRangeCollection() { super(OrgRangeInfo.class); }
    public boolean add(OrgRangeInfo item) { return addObject(item); }
    public OrgRangeInfo get(int index) { return (OrgRangeInfo) getObject(index); }
}
