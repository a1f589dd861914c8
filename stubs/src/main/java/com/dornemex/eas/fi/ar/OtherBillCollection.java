// Stand-in for the platform's com.dornemex.eas.fi.ar.OtherBillCollection.
package com.dornemex.eas.fi.ar;

public class OtherBillCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public OtherBillCollection() { super(); }
    public boolean add(OtherBillInfo item) { return addObject(item); }
    public boolean addCollection(OtherBillCollection item) { return addObjectCollection(item); }
    public boolean remove(OtherBillInfo item) { return removeObject(item); }
    public OtherBillInfo get(int index) { return (OtherBillInfo) getObject(index); }
    public boolean contains(OtherBillInfo item) { return containsObject(item); }
}
