/*
 * Typed list of PlaneInvoiceInfo objects that forwards each call to AbstractObjectCollection,
 * adding casts on reads and narrowing parameter types on writes.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class PlaneInvoiceCollection extends AbstractObjectCollection 
{
    public PlaneInvoiceCollection()
    {
        // The element class given here fixes what the base collection holds; the casts in both get
        // methods rely on every stored item being a PlaneInvoiceInfo.
        super(PlaneInvoiceInfo.class);
    }
    public boolean add(PlaneInvoiceInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(PlaneInvoiceCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(PlaneInvoiceInfo item)
    {
        return removeObject(item);
    }
    public PlaneInvoiceInfo get(int index)
    {
        return(PlaneInvoiceInfo)getObject(index);
    }
    public PlaneInvoiceInfo get(Object key)
    {
        return(PlaneInvoiceInfo)getObject(key);
    }
    public void set(int index, PlaneInvoiceInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(PlaneInvoiceInfo item)
    {
        return containsObject(item);
    }
    /**
     * Overloads are chosen by static type: an argument declared as PlaneInvoiceInfo goes to the
     * item check above, while the same object held in an Object variable is looked up here as a
     * key.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(PlaneInvoiceInfo item)
    {
        return super.indexOf(item);
    }
}
