/*
 * Typed collection of UsedCarMakeInvoiceInfo objects layered over AbstractObjectCollection, with
 * each method delegating to the untyped operation of the same purpose.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class UsedCarMakeInvoiceCollection extends AbstractObjectCollection 
{
    public UsedCarMakeInvoiceCollection()
    {
        super(UsedCarMakeInvoiceInfo.class);
    }
    public boolean add(UsedCarMakeInvoiceInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(UsedCarMakeInvoiceCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(UsedCarMakeInvoiceInfo item)
    {
        return removeObject(item);
    }
    public UsedCarMakeInvoiceInfo get(int index)
    {
        return(UsedCarMakeInvoiceInfo)getObject(index);
    }
    public UsedCarMakeInvoiceInfo get(Object key)
    {
        return(UsedCarMakeInvoiceInfo)getObject(key);
    }
    public void set(int index, UsedCarMakeInvoiceInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(UsedCarMakeInvoiceInfo item)
    {
        return containsObject(item);
    }
    /**
     * An item whose static type is Object reaches this key-based check rather than
     * contains(UsedCarMakeInvoiceInfo), since Java picks overloads by compile-time type.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(UsedCarMakeInvoiceInfo item)
    {
        // The super prefix is needed, because a bare indexOf(item) would pick this overload again
        // and recurse without end.
        return super.indexOf(item);
    }
}
