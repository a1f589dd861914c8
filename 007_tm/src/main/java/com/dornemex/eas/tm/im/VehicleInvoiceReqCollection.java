/*
 * Typed wrapper over AbstractObjectCollection for VehicleInvoiceReqInfo. The constructor registers
 * the element class, and each method either forwards to the matching untyped base operation or
 * casts its result. get and contains each have a positional or element form and a key form, chosen
 * by Java overload resolution.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class VehicleInvoiceReqCollection extends AbstractObjectCollection
{
    public VehicleInvoiceReqCollection()
    {
        super(VehicleInvoiceReqInfo.class);
    }
    public boolean add(VehicleInvoiceReqInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(VehicleInvoiceReqCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(VehicleInvoiceReqInfo item)
    {
        return removeObject(item);
    }
    public VehicleInvoiceReqInfo get(int index)
    {
        // The cast is needed because getObject returns an untyped element.
        return(VehicleInvoiceReqInfo)getObject(index);
    }
    public VehicleInvoiceReqInfo get(Object key)
    {
        // A boxed Integer resolves to this overload, not get(int), because Java prefers the match
        // that needs no unboxing, so get(Integer.valueOf(0)) is a key lookup rather than position
        // 0.
        return(VehicleInvoiceReqInfo)getObject(key);
    }
    public void set(int index, VehicleInvoiceReqInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(VehicleInvoiceReqInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // A VehicleInvoiceReqInfo held in a variable typed Object lands here and is checked as a
        // key, not as an element.
        return containsKey(key);
    }
    public int indexOf(VehicleInvoiceReqInfo item)
    {
        return super.indexOf(item);
    }
}
