// Stand-in for the platform's com.dornemex.eas.basedata.org.PurchaseOrgUnitCollection
package com.dornemex.eas.basedata.org;

public class PurchaseOrgUnitCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public PurchaseOrgUnitCollection() { super(); }
    public boolean add(PurchaseOrgUnitInfo item) { return addObject(item); }
    public boolean addCollection(PurchaseOrgUnitCollection item) { return addObjectCollection(item); }
    public boolean remove(PurchaseOrgUnitInfo item) { return removeObject(item); }
    public PurchaseOrgUnitInfo get(int index) { return (PurchaseOrgUnitInfo) getObject(index); }
    public boolean contains(PurchaseOrgUnitInfo item) { return containsObject(item); }
}
