/*
 * Typed wrapper over AbstractObjectCollection holding IncomeInvoiceEntryInfo rows. Each method
 * delegates to the base and casts on the way out.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class IncomeInvoiceEntryCollection extends AbstractObjectCollection 
{
    public IncomeInvoiceEntryCollection()
    {
        super(IncomeInvoiceEntryInfo.class);
    }
    public boolean add(IncomeInvoiceEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(IncomeInvoiceEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(IncomeInvoiceEntryInfo item)
    {
        return removeObject(item);
    }
    /**
     * The index and key getters cast to IncomeInvoiceEntryInfo, which holds because the base is
     * built for that class and add and set here accept only that type.
     */
    public IncomeInvoiceEntryInfo get(int index)
    {
        return(IncomeInvoiceEntryInfo)getObject(index);
    }
    public IncomeInvoiceEntryInfo get(Object key)
    {
        return(IncomeInvoiceEntryInfo)getObject(key);
    }
    public void set(int index, IncomeInvoiceEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(IncomeInvoiceEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Key lookup. An argument statically typed IncomeInvoiceEntryInfo selects the item overload
     * above instead.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(IncomeInvoiceEntryInfo item)
    {
        return super.indexOf(item);
    }
}
