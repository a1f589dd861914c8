/*
 * Typed list of InvoiceDetailInfo objects. Each method forwards to the untyped storage of
 * AbstractObjectCollection, casting on the way out, and the constructor passes
 * InvoiceDetailInfo.class as the element type.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class InvoiceDetailCollection extends AbstractObjectCollection
{
    public InvoiceDetailCollection()
    {
        super(InvoiceDetailInfo.class);
    }
    public boolean add(InvoiceDetailInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(InvoiceDetailCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(InvoiceDetailInfo item)
    {
        return removeObject(item);
    }
    public InvoiceDetailInfo get(int index)
    {
        return (InvoiceDetailInfo) getObject(index);
    }
    /**
     * Java picks get(int) for an int argument such as get(3), and this overload for any other
     * object, including a boxed Integer, which getObject then treats as a key.
     */
    public InvoiceDetailInfo get(Object key)
    {
        return (InvoiceDetailInfo) getObject(key);
    }
    public void set(int index, InvoiceDetailInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(InvoiceDetailInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(InvoiceDetailInfo item)
    {
        return super.indexOf(item);
    }
}
