// Stand-in for the platform's com.dornemex.eas.fi.ar.OtherBillentryCollection.
package com.dornemex.eas.fi.ar;

public class OtherBillentryCollection extends com.dornemex.bos.dao.AbstractObjectCollection
{
    public OtherBillentryCollection() { super(OtherBillentryInfo.class); }
    public boolean add(OtherBillentryInfo item) { return addObject(item); }
    public OtherBillentryInfo get(int index) { return (OtherBillentryInfo) getObject(index); }
}
