/*
 * Holds NonCompliantInvoiceEntryInfo objects in an AbstractObjectCollection. It offers typed forms
 * of the base class's untyped add, lookup, replace and membership operations, and casts results
 * back to the entry type.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class NonCompliantInvoiceEntryCollection extends AbstractObjectCollection 
{
    public NonCompliantInvoiceEntryCollection()
    {
        super(NonCompliantInvoiceEntryInfo.class);
    }
    public boolean add(NonCompliantInvoiceEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(NonCompliantInvoiceEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(NonCompliantInvoiceEntryInfo item)
    {
        return removeObject(item);
    }
    public NonCompliantInvoiceEntryInfo get(int index)
    {
        return(NonCompliantInvoiceEntryInfo)getObject(index);
    }
    /**
     * Looks up by key, not position. A boxed Integer.valueOf(2) selects this overload rather than
     * get(int), because Java prefers an overload that needs no unboxing; only a plain int 2 reads
     * index 2.
     */
    public NonCompliantInvoiceEntryInfo get(Object key)
    {
        return(NonCompliantInvoiceEntryInfo)getObject(key);
    }
    public void set(int index, NonCompliantInvoiceEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(NonCompliantInvoiceEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(NonCompliantInvoiceEntryInfo item)
    {
        return super.indexOf(item);
    }
}
