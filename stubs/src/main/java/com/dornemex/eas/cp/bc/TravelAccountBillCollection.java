// Stand-in for the platform's com.dornemex.eas.cp.bc.TravelAccountBillCollection.
package com.dornemex.eas.cp.bc;

public class TravelAccountBillCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public TravelAccountBillCollection() { super(); }
    public boolean add(TravelAccountBillInfo item) { return addObject(item); }
    public boolean addCollection(TravelAccountBillCollection item) { return addObjectCollection(item); }
    public boolean remove(TravelAccountBillInfo item) { return removeObject(item); }
    public TravelAccountBillInfo get(int index) { return (TravelAccountBillInfo) getObject(index); }
    public boolean contains(TravelAccountBillInfo item) { return containsObject(item); }
}
