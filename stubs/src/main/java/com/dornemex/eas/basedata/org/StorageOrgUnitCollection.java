// Stand-in for the platform's com.dornemex.eas.basedata.org.StorageOrgUnitCollection
package com.dornemex.eas.basedata.org;

public class StorageOrgUnitCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public StorageOrgUnitCollection() { super(); }
    public boolean add(StorageOrgUnitInfo item) { return addObject(item); }
    public boolean addCollection(StorageOrgUnitCollection item) { return addObjectCollection(item); }
    public boolean remove(StorageOrgUnitInfo item) { return removeObject(item); }
    public StorageOrgUnitInfo get(int index) { return (StorageOrgUnitInfo) getObject(index); }
    public boolean contains(StorageOrgUnitInfo item) { return containsObject(item); }
}
