// Stand-in for the platform's com.dornemex.eas.fi.ar.OtherBillentryCollection.
package com.dornemex.eas.fi.ar;

public class OtherBillentryCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public OtherBillentryCollection() { super(); elementClass = OtherBillentryInfo.class; }
    public boolean add(OtherBillentryInfo item) { return addObject(item); }
    public boolean addCollection(OtherBillentryCollection item) { return addObjectCollection(item); }
    public boolean remove(OtherBillentryInfo item) { return removeObject(item); }
    public OtherBillentryInfo get(int index) { return (OtherBillentryInfo) getObject(index); }
    public boolean contains(OtherBillentryInfo item) { return containsObject(item); }
}
