/*
 * Typed list of FullElectricInvoiceEntryInfo objects on top of AbstractObjectCollection. Every
 * method forwards to an inherited add, remove, get, set or contains call and only narrows the
 * parameter or casts the returned object, so lookup by index or key and duplicate handling are
 * whatever the base class does.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class FullElectricInvoiceEntryCollection extends AbstractObjectCollection 
{
    public FullElectricInvoiceEntryCollection()
    {
        super(FullElectricInvoiceEntryInfo.class);
    }
    public boolean add(FullElectricInvoiceEntryInfo item)
    {
        return addObject(item);
    }
    
    public boolean addCollection(FullElectricInvoiceEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(FullElectricInvoiceEntryInfo item)
    {
        return removeObject(item);
    }
    public FullElectricInvoiceEntryInfo get(int index)
    {
        return(FullElectricInvoiceEntryInfo)getObject(index);
    }
    /**
     * Reads by key through getObject(key), unlike get(int), which reads by position; the cast
     * means an element of another class would raise ClassCastException here.
     */
    public FullElectricInvoiceEntryInfo get(Object key)
    {
        return(FullElectricInvoiceEntryInfo)getObject(key);
    }
    public void set(int index, FullElectricInvoiceEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(FullElectricInvoiceEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(FullElectricInvoiceEntryInfo item)
    {
        return super.indexOf(item);
    }
}
