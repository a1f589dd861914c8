/*
 * Collects ExtendInvoiceInfo objects in an AbstractObjectCollection through typed wrappers that
 * forward to the base object methods, so callers need no casts.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ExtendInvoiceCollection extends AbstractObjectCollection 
{
    public ExtendInvoiceCollection()
    {
        // Names the element class for the base collection.
        super(ExtendInvoiceInfo.class);
    }
    public boolean add(ExtendInvoiceInfo item)
    {
    	return addObject(item);
    }
    public boolean addCollection(ExtendInvoiceCollection item)
    {
    	return addObjectCollection(item);
    }
    public boolean remove(ExtendInvoiceInfo item)
    {
    	return removeObject(item);
    }
    public ExtendInvoiceInfo get(int index)
    {
        return(ExtendInvoiceInfo)getObject(index);
    }
    /**
     * Keyed access; an int argument resolves to the positional get above.
     */
    public ExtendInvoiceInfo get(Object key)
    {
        return(ExtendInvoiceInfo)getObject(key);
    }
    public void set(int index, ExtendInvoiceInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ExtendInvoiceInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * Narrows the inherited indexOf to ExtendInvoiceInfo arguments.
     */
    public int indexOf(ExtendInvoiceInfo item)
    {
        return super.indexOf(item);
    }
}
