/*
 * Typed list of InvoiceCheckFormInfo built on AbstractObjectCollection: the constructor registers
 * the element class and each method forwards to the untyped base operation, casting on read.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class InvoiceCheckFormCollection extends AbstractObjectCollection 
{
    public InvoiceCheckFormCollection()
    {
        super(InvoiceCheckFormInfo.class);
    }
    public boolean add(InvoiceCheckFormInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(InvoiceCheckFormCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(InvoiceCheckFormInfo item)
    {
        return removeObject(item);
    }
    public InvoiceCheckFormInfo get(int index)
    {
        return(InvoiceCheckFormInfo)getObject(index);
    }
    /**
     * An Integer argument selects this key lookup rather than get(int), since Java picks the
     * overload by static type; only a primitive int reads by position.
     */
    public InvoiceCheckFormInfo get(Object key)
    {
        return(InvoiceCheckFormInfo)getObject(key);
    }
    public void set(int index, InvoiceCheckFormInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(InvoiceCheckFormInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(InvoiceCheckFormInfo item)
    {
        return super.indexOf(item);
    }
}
