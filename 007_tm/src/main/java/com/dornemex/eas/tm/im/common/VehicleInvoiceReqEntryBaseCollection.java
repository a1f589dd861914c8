/*
 * Typed wrapper over AbstractObjectCollection for VehicleInvoiceReqEntryBaseInfo items, the
 * element type that IVehicleInvoiceReqEntryBase returns for multi-record reads. Each method
 * forwards to the base collection, and the getters cast the result back.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class VehicleInvoiceReqEntryBaseCollection extends AbstractObjectCollection 
{
    public VehicleInvoiceReqEntryBaseCollection()
    {
        // Passes the element class to the base collection.
        super(VehicleInvoiceReqEntryBaseInfo.class);
    }
    public boolean add(VehicleInvoiceReqEntryBaseInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(VehicleInvoiceReqEntryBaseCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(VehicleInvoiceReqEntryBaseInfo item)
    {
        return removeObject(item);
    }
    public VehicleInvoiceReqEntryBaseInfo get(int index)
    {
        return(VehicleInvoiceReqEntryBaseInfo)getObject(index);
    }
    public VehicleInvoiceReqEntryBaseInfo get(Object key)
    {
        return(VehicleInvoiceReqEntryBaseInfo)getObject(key);
    }
    public void set(int index, VehicleInvoiceReqEntryBaseInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(VehicleInvoiceReqEntryBaseInfo item)
    {
        return containsObject(item);
    }
    /**
     * This overload checks keys, not items. It is chosen whenever the argument is not statically a
     * VehicleInvoiceReqEntryBaseInfo, even if the object at runtime is one.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(VehicleInvoiceReqEntryBaseInfo item)
    {
        return super.indexOf(item);
    }
}
