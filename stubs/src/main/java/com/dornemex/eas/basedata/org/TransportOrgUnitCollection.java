// Stand-in for the platform's com.dornemex.eas.basedata.org.TransportOrgUnitCollection
package com.dornemex.eas.basedata.org;

public class TransportOrgUnitCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public TransportOrgUnitCollection() { super(); }
    public boolean add(TransportOrgUnitInfo item) { return addObject(item); }
    public boolean addCollection(TransportOrgUnitCollection item) { return addObjectCollection(item); }
    public boolean remove(TransportOrgUnitInfo item) { return removeObject(item); }
    public TransportOrgUnitInfo get(int index) { return (TransportOrgUnitInfo) getObject(index); }
    public boolean contains(TransportOrgUnitInfo item) { return containsObject(item); }
}
