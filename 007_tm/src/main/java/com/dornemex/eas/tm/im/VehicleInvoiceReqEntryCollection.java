/*
 * Typed wrapper over AbstractObjectCollection for VehicleInvoiceReqEntryInfo, built the same way
 * as VehicleInvoiceReqCollection. The constructor fixes the element class, and each method
 * forwards to the untyped base operation or casts its result. get and contains each have an
 * element or index form and a key form.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class VehicleInvoiceReqEntryCollection extends AbstractObjectCollection
{
    public VehicleInvoiceReqEntryCollection()
    {
        super(VehicleInvoiceReqEntryInfo.class);
    }
    public boolean add(VehicleInvoiceReqEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(VehicleInvoiceReqEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(VehicleInvoiceReqEntryInfo item)
    {
        return removeObject(item);
    }
    public VehicleInvoiceReqEntryInfo get(int index)
    {
        // The cast is needed because getObject returns an untyped element.
        return(VehicleInvoiceReqEntryInfo)getObject(index);
    }
    public VehicleInvoiceReqEntryInfo get(Object key)
    {
        // An Integer argument picks this key lookup over get(int); for example,
        // get(Integer.valueOf(2)) searches keys and does not return the third entry.
        return(VehicleInvoiceReqEntryInfo)getObject(key);
    }
    public void set(int index, VehicleInvoiceReqEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(VehicleInvoiceReqEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // An entry object typed as Object also resolves here and is treated as a key, not as an
        // element.
        return containsKey(key);
    }
    public int indexOf(VehicleInvoiceReqEntryInfo item)
    {
        return super.indexOf(item);
    }
}
