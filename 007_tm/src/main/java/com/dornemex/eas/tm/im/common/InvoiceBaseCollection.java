/*
 * Typed wrapper over AbstractObjectCollection for InvoiceBaseInfo items. Each method forwards to
 * the matching base-class call, and the getters cast the result back to InvoiceBaseInfo.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class InvoiceBaseCollection extends AbstractObjectCollection 
{
    public InvoiceBaseCollection()
    {
        // Passes the element class to the base collection.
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
     * The argument's static type picks the overload: get(5) uses the int index, but
     * get(Integer.valueOf(5)) resolves to this key lookup.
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
        return containsKey(key);
    }
    public int indexOf(InvoiceBaseInfo item)
    {
        return super.indexOf(item);
    }
}
