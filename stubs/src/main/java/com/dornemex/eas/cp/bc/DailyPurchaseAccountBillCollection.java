// Stand-in for the platform's com.dornemex.eas.cp.bc.DailyPurchaseAccountBillCollection.
package com.dornemex.eas.cp.bc;

public class DailyPurchaseAccountBillCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public DailyPurchaseAccountBillCollection() { super(); }
    public boolean add(DailyPurchaseAccountBillInfo item) { return addObject(item); }
    public boolean addCollection(DailyPurchaseAccountBillCollection item) { return addObjectCollection(item); }
    public boolean remove(DailyPurchaseAccountBillInfo item) { return removeObject(item); }
    public DailyPurchaseAccountBillInfo get(int index) { return (DailyPurchaseAccountBillInfo) getObject(index); }
    public boolean contains(DailyPurchaseAccountBillInfo item) { return containsObject(item); }
}
