// Stand-in for the platform's com.dornemex.eas.basedata.org.FullOrgUnitCollection
package com.dornemex.eas.basedata.org;

public class FullOrgUnitCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public FullOrgUnitCollection() { super(); }
    public boolean add(FullOrgUnitInfo item) { return addObject(item); }
    public boolean addCollection(FullOrgUnitCollection item) { return addObjectCollection(item); }
    public boolean remove(FullOrgUnitInfo item) { return removeObject(item); }
    public FullOrgUnitInfo get(int index) { return (FullOrgUnitInfo) getObject(index); }
    public boolean contains(FullOrgUnitInfo item) { return containsObject(item); }
}
