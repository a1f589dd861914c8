// Stand-in for the platform's com.dornemex.eas.basedata.org.OrgStructureCollection.
package com.dornemex.eas.basedata.org;

public class OrgStructureCollection extends com.dornemex.bos.dao.AbstractObjectCollection
{
    public OrgStructureCollection() { super(OrgStructureInfo.class); }
    public boolean add(OrgStructureInfo item) { return addObject(item); }
    public OrgStructureInfo get(int index) { return (OrgStructureInfo) getObject(index); }
}
