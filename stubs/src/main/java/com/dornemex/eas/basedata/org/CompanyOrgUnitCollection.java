// Stand-in for the platform's com.dornemex.eas.basedata.org.CompanyOrgUnitCollection
package com.dornemex.eas.basedata.org;

public class CompanyOrgUnitCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public CompanyOrgUnitCollection() { super(); }
    public boolean add(CompanyOrgUnitInfo item) { return addObject(item); }
    public boolean addCollection(CompanyOrgUnitCollection item) { return addObjectCollection(item); }
    public boolean remove(CompanyOrgUnitInfo item) { return removeObject(item); }
    public CompanyOrgUnitInfo get(int index) { return (CompanyOrgUnitInfo) getObject(index); }
    public boolean contains(CompanyOrgUnitInfo item) { return containsObject(item); }
}
