/*
 * Typed list of TollInvoiceInfo objects. Each method forwards to the matching
 * AbstractObjectCollection call and casts the result, so callers get TollInvoiceInfo back without
 * casting themselves.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TollInvoiceCollection extends AbstractObjectCollection 
{
    public TollInvoiceCollection()
    {
        // Passing the element class tells the base collection which type it holds.
        super(TollInvoiceInfo.class);
    }
    public boolean add(TollInvoiceInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TollInvoiceCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TollInvoiceInfo item)
    {
        return removeObject(item);
    }
    public TollInvoiceInfo get(int index)
    {
        return(TollInvoiceInfo)getObject(index);
    }
    /**
     * Looks up by key rather than by position; the int overload above reads by index.
     */
    public TollInvoiceInfo get(Object key)
    {
        return(TollInvoiceInfo)getObject(key);
    }
    public void set(int index, TollInvoiceInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TollInvoiceInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TollInvoiceInfo item)
    {
        return super.indexOf(item);
    }
}
