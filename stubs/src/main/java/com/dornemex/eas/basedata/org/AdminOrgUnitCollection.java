// Stand-in for the platform's com.dornemex.eas.basedata.org.AdminOrgUnitCollection
package com.dornemex.eas.basedata.org;

public class AdminOrgUnitCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public AdminOrgUnitCollection() { super(); }
    public boolean add(AdminOrgUnitInfo item) { return addObject(item); }
    public boolean addCollection(AdminOrgUnitCollection item) { return addObjectCollection(item); }
    public boolean remove(AdminOrgUnitInfo item) { return removeObject(item); }
    public AdminOrgUnitInfo get(int index) { return (AdminOrgUnitInfo) getObject(index); }
    public boolean contains(AdminOrgUnitInfo item) { return containsObject(item); }
}
