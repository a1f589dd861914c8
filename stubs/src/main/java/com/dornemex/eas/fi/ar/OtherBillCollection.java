// Stand-in for the platform's com.dornemex.eas.fi.ar.OtherBillCollection.
package com.dornemex.eas.fi.ar;

public class OtherBillCollection extends com.dornemex.bos.dao.AbstractObjectCollection
{
    public OtherBillCollection() { super(OtherBillInfo.class); }
    public boolean add(OtherBillInfo item) { return addObject(item); }
    public OtherBillInfo get(int index) { return (OtherBillInfo) getObject(index); }
}
