/*
 * Typed collection of InvoiceReceiveInfo objects on top of AbstractObjectCollection. Each method
 * narrows a generic base call to this element type and casts results on read; get and contains
 * each come in a positional or item form and a key form.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class InvoiceReceiveCollection extends AbstractObjectCollection 
{
    public InvoiceReceiveCollection()
    {
        // Passes the element class to the base collection, and the casts in the get methods expect
        // elements of exactly this class.
        super(InvoiceReceiveInfo.class);
    }
    public boolean add(InvoiceReceiveInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(InvoiceReceiveCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(InvoiceReceiveInfo item)
    {
        return removeObject(item);
    }
    public InvoiceReceiveInfo get(int index)
    {
        return (InvoiceReceiveInfo)getObject(index);
    }
    /**
     * Looks up by key rather than by position, and the result is cast, so a stored object of
     * another class would throw ClassCastException.
     */
    public InvoiceReceiveInfo get(Object key)
    {
        return (InvoiceReceiveInfo)getObject(key);
    }
    public void set(int index, InvoiceReceiveInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(InvoiceReceiveInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(InvoiceReceiveInfo item)
    {
        return super.indexOf(item);
    }
}
