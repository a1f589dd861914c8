// Stand-in for the platform's com.dornemex.eas.basedata.org.OrgUnitRelationCollection.
package com.dornemex.eas.basedata.org;

public class OrgUnitRelationCollection extends com.dornemex.bos.dao.AbstractObjectCollection
{
    public OrgUnitRelationCollection() { super(OrgUnitRelationInfo.class); }
    public boolean add(OrgUnitRelationInfo item) { return addObject(item); }
    public OrgUnitRelationInfo get(int index) { return (OrgUnitRelationInfo) getObject(index); }
}
