/*
 * Typed wrapper over AbstractObjectCollection for VehicleInvoiceReqBaseInfo items. Every method
 * forwards to the base collection, and index or key getters cast the stored object back to
 * VehicleInvoiceReqBaseInfo.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class VehicleInvoiceReqBaseCollection extends AbstractObjectCollection 
{
    public VehicleInvoiceReqBaseCollection()
    {
        // Passes the element class to the base collection.
        super(VehicleInvoiceReqBaseInfo.class);
    }
    public boolean add(VehicleInvoiceReqBaseInfo item)
    {
        return addObject(item);
    }
    /**
     * Accepts only a VehicleInvoiceReqBaseCollection, so merged items stay of this element type.
     */
    public boolean addCollection(VehicleInvoiceReqBaseCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(VehicleInvoiceReqBaseInfo item)
    {
        return removeObject(item);
    }
    public VehicleInvoiceReqBaseInfo get(int index)
    {
        return(VehicleInvoiceReqBaseInfo)getObject(index);
    }
    /**
     * This is a key lookup. Because of overload resolution, an int argument goes to the index
     * getter above, while any boxed or Object-typed argument comes here.
     */
    public VehicleInvoiceReqBaseInfo get(Object key)
    {
        return(VehicleInvoiceReqBaseInfo)getObject(key);
    }
    public void set(int index, VehicleInvoiceReqBaseInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(VehicleInvoiceReqBaseInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(VehicleInvoiceReqBaseInfo item)
    {
        return super.indexOf(item);
    }
}
