// Stand-in for the platform's com.dornemex.eas.basedata.org.SaleOrgUnitCollection
package com.dornemex.eas.basedata.org;

public class SaleOrgUnitCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public SaleOrgUnitCollection() { super(); }
    public boolean add(SaleOrgUnitInfo item) { return addObject(item); }
    public boolean addCollection(SaleOrgUnitCollection item) { return addObjectCollection(item); }
    public boolean remove(SaleOrgUnitInfo item) { return removeObject(item); }
    public SaleOrgUnitInfo get(int index) { return (SaleOrgUnitInfo) getObject(index); }
    public boolean contains(SaleOrgUnitInfo item) { return containsObject(item); }
}
