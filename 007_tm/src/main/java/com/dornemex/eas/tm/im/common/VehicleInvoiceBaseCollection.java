/*
 * Typed wrapper over AbstractObjectCollection for VehicleInvoiceBaseInfo items. All calls forward
 * to the base collection, with casts back to VehicleInvoiceBaseInfo on the getters.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class VehicleInvoiceBaseCollection extends AbstractObjectCollection 
{
    public VehicleInvoiceBaseCollection()
    {
        // Passes the element class to the base collection.
        super(VehicleInvoiceBaseInfo.class);
    }
    public boolean add(VehicleInvoiceBaseInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(VehicleInvoiceBaseCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(VehicleInvoiceBaseInfo item)
    {
        return removeObject(item);
    }
    /**
     * This getter is positional. Passing an Integer object instead of an int resolves to the key
     * lookup below.
     */
    public VehicleInvoiceBaseInfo get(int index)
    {
        return(VehicleInvoiceBaseInfo)getObject(index);
    }
    public VehicleInvoiceBaseInfo get(Object key)
    {
        return(VehicleInvoiceBaseInfo)getObject(key);
    }
    public void set(int index, VehicleInvoiceBaseInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(VehicleInvoiceBaseInfo item)
    {
        return containsObject(item);
    }
    /**
     * This overload checks keys rather than items; it is reached whenever the argument's static
     * type is not VehicleInvoiceBaseInfo.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(VehicleInvoiceBaseInfo item)
    {
        return super.indexOf(item);
    }
}
