/*
 * Typed list of QuotaInvoiceInfo objects over AbstractObjectCollection, where each method is a
 * one-line delegation with a cast or a narrowed parameter.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class QuotaInvoiceCollection extends AbstractObjectCollection 
{
    public QuotaInvoiceCollection()
    {
        // The element class passed here is what the casts in get rely on.
        super(QuotaInvoiceInfo.class);
    }
    public boolean add(QuotaInvoiceInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(QuotaInvoiceCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(QuotaInvoiceInfo item)
    {
        return removeObject(item);
    }
    public QuotaInvoiceInfo get(int index)
    {
        return(QuotaInvoiceInfo)getObject(index);
    }
    /**
     * Reached only when the argument's static type is not int; an Integer variable holding 2 lands
     * here as a key, while the literal 2 reads position 2.
     */
    public QuotaInvoiceInfo get(Object key)
    {
        return(QuotaInvoiceInfo)getObject(key);
    }
    public void set(int index, QuotaInvoiceInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(QuotaInvoiceInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(QuotaInvoiceInfo item)
    {
        return super.indexOf(item);
    }
}
