/*
 * Typed collection of VehicleMakeInvoiceInfo built on AbstractObjectCollection. The constructor
 * fixes the element class, and each method either casts the result of a base-class object method
 * or forwards to one.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class VehicleMakeInvoiceCollection extends AbstractObjectCollection 
{
    public VehicleMakeInvoiceCollection()
    {
        super(VehicleMakeInvoiceInfo.class);
    }
    public boolean add(VehicleMakeInvoiceInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(VehicleMakeInvoiceCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(VehicleMakeInvoiceInfo item)
    {
        return removeObject(item);
    }
    public VehicleMakeInvoiceInfo get(int index)
    {
        return(VehicleMakeInvoiceInfo)getObject(index);
    }
    /**
     * Java chooses this overload for any argument that is not an int. For example, get(5) uses the
     * index version, but get(Integer.valueOf(5)) comes here, because overloads that need no
     * unboxing are preferred.
     */
    public VehicleMakeInvoiceInfo get(Object key)
    {
        return(VehicleMakeInvoiceInfo)getObject(key);
    }
    public void set(int index, VehicleMakeInvoiceInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(VehicleMakeInvoiceInfo item)
    {
        return containsObject(item);
    }
    /**
     * Likewise, an argument whose static type is VehicleMakeInvoiceInfo tests membership, and an
     * argument of any other static type tests keys.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(VehicleMakeInvoiceInfo item)
    {
        return super.indexOf(item);
    }
}
