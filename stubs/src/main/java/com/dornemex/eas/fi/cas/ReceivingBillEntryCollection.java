// Stand-in for the platform's com.dornemex.eas.fi.cas.ReceivingBillEntryCollection.
package com.dornemex.eas.fi.cas;

public class ReceivingBillEntryCollection extends com.dornemex.bos.dao.AbstractObjectCollection
{
    public ReceivingBillEntryCollection() { super(ReceivingBillEntryInfo.class); }
    public boolean add(ReceivingBillEntryInfo item) { return addObject(item); }
    public ReceivingBillEntryInfo get(int index) { return (ReceivingBillEntryInfo) getObject(index); }
}
