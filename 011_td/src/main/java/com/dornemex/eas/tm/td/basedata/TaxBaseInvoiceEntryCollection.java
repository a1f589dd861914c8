/*
 * Typed collection for TaxBaseInvoiceEntryInfo. Typed overloads forward to
 * AbstractObjectCollection, and results are cast back to the element type. Items and keys are held
 * and matched entirely by the inherited implementation.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxBaseInvoiceEntryCollection extends AbstractObjectCollection 
{
    public TaxBaseInvoiceEntryCollection()
    {
        // Registers TaxBaseInvoiceEntryInfo as the element class, which the casts in get depend
        // on.
        super(TaxBaseInvoiceEntryInfo.class);
    }
    public boolean add(TaxBaseInvoiceEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxBaseInvoiceEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxBaseInvoiceEntryInfo item)
    {
        return removeObject(item);
    }
    public TaxBaseInvoiceEntryInfo get(int index)
    {
        return(TaxBaseInvoiceEntryInfo)getObject(index);
    }
    public TaxBaseInvoiceEntryInfo get(Object key)
    {
        return(TaxBaseInvoiceEntryInfo)getObject(key);
    }
    public void set(int index, TaxBaseInvoiceEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxBaseInvoiceEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // Used instead of contains(TaxBaseInvoiceEntryInfo) when the argument's static type
        // differs; it tests keys.
        return containsKey(key);
    }
    public int indexOf(TaxBaseInvoiceEntryInfo item)
    {
        return super.indexOf(item);
    }
}
