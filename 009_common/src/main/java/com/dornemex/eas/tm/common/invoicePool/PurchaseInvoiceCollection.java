/*
 * Typed list of PurchaseInvoiceInfo objects that delegates storage and lookup to
 * AbstractObjectCollection and only narrows argument and return types.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class PurchaseInvoiceCollection extends AbstractObjectCollection 
{
    public PurchaseInvoiceCollection()
    {
        // Binds the base collection to PurchaseInvoiceInfo; get casts every element it returns to
        // that class.
        super(PurchaseInvoiceInfo.class);
    }
    public boolean add(PurchaseInvoiceInfo item)
    {
        return addObject(item);
    }
    /**
     * Accepts only another PurchaseInvoiceCollection, so collections of other invoice kinds cannot
     * be merged in through this method.
     */
    public boolean addCollection(PurchaseInvoiceCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(PurchaseInvoiceInfo item)
    {
        return removeObject(item);
    }
    public PurchaseInvoiceInfo get(int index)
    {
        return(PurchaseInvoiceInfo)getObject(index);
    }
    public PurchaseInvoiceInfo get(Object key)
    {
        return(PurchaseInvoiceInfo)getObject(key);
    }
    public void set(int index, PurchaseInvoiceInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(PurchaseInvoiceInfo item)
    {
        return containsObject(item);
    }
    /**
     * Key lookup; a PurchaseInvoiceInfo argument with that static type selects the item check
     * above instead.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(PurchaseInvoiceInfo item)
    {
        return super.indexOf(item);
    }
}
