/*
 * Typed wrapper over AbstractObjectCollection for MakeInvoiceReqInfo. The constructor registers
 * the element class with the base. Each method accepts or returns the concrete type and delegates
 * to the untyped base operation. get and contains each come in two forms: one by position or
 * element, and one by key object.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class MakeInvoiceReqCollection extends AbstractObjectCollection 
{
    public MakeInvoiceReqCollection()
    {
        super(MakeInvoiceReqInfo.class);
    }
    public boolean add(MakeInvoiceReqInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(MakeInvoiceReqCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(MakeInvoiceReqInfo item)
    {
        return removeObject(item);
    }
    public MakeInvoiceReqInfo get(int index)
    {
        return(MakeInvoiceReqInfo)getObject(index);
    }
    public MakeInvoiceReqInfo get(Object key)
    {
        return(MakeInvoiceReqInfo)getObject(key);
    }
    public void set(int index, MakeInvoiceReqInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(MakeInvoiceReqInfo item)
    {
        return containsObject(item);
    }
    /**
     * Java chooses between the overloads by static type. An info held in an Object variable
     * therefore lands here and is tested as a key through containsKey, not as an element.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(MakeInvoiceReqInfo item)
    {
        return super.indexOf(item);
    }
}
