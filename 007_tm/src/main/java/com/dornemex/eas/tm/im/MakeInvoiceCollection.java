/*
 * Typed wrapper over AbstractObjectCollection for MakeInvoiceInfo values; each method forwards to
 * the untyped base operation and casts the result back.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class MakeInvoiceCollection extends AbstractObjectCollection 
{
    public MakeInvoiceCollection()
    {
        // Handing the element class to the base fixes the item type this collection holds.
        super(MakeInvoiceInfo.class);
    }
    public boolean add(MakeInvoiceInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(MakeInvoiceCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(MakeInvoiceInfo item)
    {
        return removeObject(item);
    }
    public MakeInvoiceInfo get(int index)
    {
        return(MakeInvoiceInfo)getObject(index);
    }
    /**
     * Looks an item up by key, not by position; the int overload above goes by index.
     */
    public MakeInvoiceInfo get(Object key)
    {
        return(MakeInvoiceInfo)getObject(key);
    }
    public void set(int index, MakeInvoiceInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(MakeInvoiceInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(MakeInvoiceInfo item)
    {
        return super.indexOf(item);
    }
}
