// Stand-in for the platform's com.dornemex.eas.cp.bc.BizAccountOutBillCollection.
package com.dornemex.eas.cp.bc;

public class BizAccountOutBillCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public BizAccountOutBillCollection() { super(); }
    public boolean add(BizAccountOutBillInfo item) { return addObject(item); }
    public boolean addCollection(BizAccountOutBillCollection item) { return addObjectCollection(item); }
    public boolean remove(BizAccountOutBillInfo item) { return removeObject(item); }
    public BizAccountOutBillInfo get(int index) { return (BizAccountOutBillInfo) getObject(index); }
    public boolean contains(BizAccountOutBillInfo item) { return containsObject(item); }
}
