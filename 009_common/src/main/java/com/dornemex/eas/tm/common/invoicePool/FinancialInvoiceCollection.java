/*
 * Typed list of FinancialInvoiceInfo objects. Each method takes or returns that type and hands the
 * call to the matching generic operation of AbstractObjectCollection, so callers need no casts.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class FinancialInvoiceCollection extends AbstractObjectCollection 
{
    /**
     * Passing FinancialInvoiceInfo.class tells the base collection which element type it holds.
     */
    public FinancialInvoiceCollection()
    {
        super(FinancialInvoiceInfo.class);
    }
    public boolean add(FinancialInvoiceInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(FinancialInvoiceCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(FinancialInvoiceInfo item)
    {
        return removeObject(item);
    }
    public FinancialInvoiceInfo get(int index)
    {
        return(FinancialInvoiceInfo)getObject(index);
    }
    /**
     * Java overload rules send a boxed Integer here rather than to get(int), so it is treated as a
     * key, not a position. In the same way, contains with an argument typed as Object checks keys,
     * not items.
     */
    public FinancialInvoiceInfo get(Object key)
    {
        return(FinancialInvoiceInfo)getObject(key);
    }
    public void set(int index, FinancialInvoiceInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(FinancialInvoiceInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(FinancialInvoiceInfo item)
    {
        return super.indexOf(item);
    }
}
