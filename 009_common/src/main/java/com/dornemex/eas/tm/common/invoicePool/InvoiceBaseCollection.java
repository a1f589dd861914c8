/*
 * Typed list of InvoiceBaseInfo objects. Each method forwards to the untyped
 * AbstractObjectCollection operation and casts the result where needed.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class InvoiceBaseCollection extends AbstractObjectCollection 
{
    public InvoiceBaseCollection()
    {
        // Passing the element class tells the base collection what type it holds.
        super(InvoiceBaseInfo.class);
    }
    public boolean add(InvoiceBaseInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(InvoiceBaseCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(InvoiceBaseInfo item)
    {
        return removeObject(item);
    }
    public InvoiceBaseInfo get(int index)
    {
        return(InvoiceBaseInfo)getObject(index);
    }
    /**
     * Overload resolution decides the form: an int literal picks get(int), while an Integer object
     * matches get(Object) without unboxing and is treated as a key.
     */
    public InvoiceBaseInfo get(Object key)
    {
        return(InvoiceBaseInfo)getObject(key);
    }
    public void set(int index, InvoiceBaseInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(InvoiceBaseInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // Looks up by key, unlike contains(InvoiceBaseInfo), which looks for the object itself.
        return containsKey(key);
    }
    public int indexOf(InvoiceBaseInfo item)
    {
        return super.indexOf(item);
    }
}
