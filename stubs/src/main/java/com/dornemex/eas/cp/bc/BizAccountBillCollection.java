// Stand-in for the platform's com.dornemex.eas.cp.bc.BizAccountBillCollection.
package com.dornemex.eas.cp.bc;

public class BizAccountBillCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public BizAccountBillCollection() { super(); }
    public boolean add(BizAccountBillInfo item) { return addObject(item); }
    public boolean addCollection(BizAccountBillCollection item) { return addObjectCollection(item); }
    public boolean remove(BizAccountBillInfo item) { return removeObject(item); }
    public BizAccountBillInfo get(int index) { return (BizAccountBillInfo) getObject(index); }
    public boolean contains(BizAccountBillInfo item) { return containsObject(item); }
}
