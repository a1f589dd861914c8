/*
 * Typed list of TollInvoiceEntryInfo objects, used as a toll invoice's entries. Each method
 * forwards to the matching AbstractObjectCollection call and casts the result.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TollInvoiceEntryCollection extends AbstractObjectCollection 
{
    public TollInvoiceEntryCollection()
    {
        super(TollInvoiceEntryInfo.class);
    }
    public boolean add(TollInvoiceEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TollInvoiceEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TollInvoiceEntryInfo item)
    {
        return removeObject(item);
    }
    /**
     * Index-based read; transmit in the import class loops from 0 to size − 1 with it.
     */
    public TollInvoiceEntryInfo get(int index)
    {
        return(TollInvoiceEntryInfo)getObject(index);
    }
    public TollInvoiceEntryInfo get(Object key)
    {
        return(TollInvoiceEntryInfo)getObject(key);
    }
    /**
     * Replaces the element at an existing index. transmit uses it to swap in an imported entry
     * that has the same seq.
     */
    public void set(int index, TollInvoiceEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TollInvoiceEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TollInvoiceEntryInfo item)
    {
        return super.indexOf(item);
    }
}
