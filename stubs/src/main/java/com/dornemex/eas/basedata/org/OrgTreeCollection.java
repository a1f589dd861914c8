// Stand-in for the platform's com.dornemex.eas.basedata.org.OrgTreeCollection.
package com.dornemex.eas.basedata.org;

public class OrgTreeCollection extends com.dornemex.bos.dao.AbstractObjectCollection
{
    public OrgTreeCollection() { super(OrgTreeInfo.class); }
    public boolean add(OrgTreeInfo item) { return addObject(item); }
    public OrgTreeInfo get(int index) { return (OrgTreeInfo) getObject(index); }
}
