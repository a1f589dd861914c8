// Stand-in for the platform's com.dornemex.eas.fi.ap.OtherBillentryCollection.
package com.dornemex.eas.fi.ap;

public class OtherBillentryCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public OtherBillentryCollection() { super(); elementClass = OtherBillentryInfo.class; }
    public boolean add(OtherBillentryInfo item) { return addObject(item); }
    public OtherBillentryInfo get(int index) { return (OtherBillentryInfo) getObject(index); }
    public boolean addCollection(OtherBillentryCollection item) { return addObjectCollection(item); }
}
