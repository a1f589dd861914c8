/*
 * Typed list of VehicleInvoiceInfo records built on AbstractObjectCollection, where each method
 * forwards to the matching untyped base call and casts the result back to VehicleInvoiceInfo.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class VehicleInvoiceCollection extends AbstractObjectCollection 
{
    public VehicleInvoiceCollection()
    {
        super(VehicleInvoiceInfo.class);
    }
    public boolean add(VehicleInvoiceInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(VehicleInvoiceCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(VehicleInvoiceInfo item)
    {
        return removeObject(item);
    }
    public VehicleInvoiceInfo get(int index)
    {
        return(VehicleInvoiceInfo)getObject(index);
    }
    public VehicleInvoiceInfo get(Object key)
    {
        return(VehicleInvoiceInfo)getObject(key);
    }
    public void set(int index, VehicleInvoiceInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(VehicleInvoiceInfo item)
    {
        return containsObject(item);
    }
    /**
     * Overloads are chosen at compile time. A VehicleInvoiceInfo argument goes to
     * contains(VehicleInvoiceInfo), while anything statically typed as Object is looked up as a
     * key.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(VehicleInvoiceInfo item)
    {
        return super.indexOf(item);
    }
}
