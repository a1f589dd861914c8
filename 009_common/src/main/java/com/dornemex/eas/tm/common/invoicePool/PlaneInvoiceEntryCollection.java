/*
 * Typed list of PlaneInvoiceEntryInfo objects over AbstractObjectCollection; every method
 * delegates to a base method and only narrows or casts types.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class PlaneInvoiceEntryCollection extends AbstractObjectCollection 
{
    public PlaneInvoiceEntryCollection()
    {
        // Registers PlaneInvoiceEntryInfo as the element class; the typed add and set accept
        // nothing else, which the casts in get depend on.
        super(PlaneInvoiceEntryInfo.class);
    }
    public boolean add(PlaneInvoiceEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(PlaneInvoiceEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(PlaneInvoiceEntryInfo item)
    {
        return removeObject(item);
    }
    public PlaneInvoiceEntryInfo get(int index)
    {
        return(PlaneInvoiceEntryInfo)getObject(index);
    }
    /**
     * Overload choice matters here: a literal int such as 3 selects get(int) and reads by
     * position, while an Integer variable holding 3 selects this method and is used as a key.
     */
    public PlaneInvoiceEntryInfo get(Object key)
    {
        return(PlaneInvoiceEntryInfo)getObject(key);
    }
    public void set(int index, PlaneInvoiceEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(PlaneInvoiceEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(PlaneInvoiceEntryInfo item)
    {
        return super.indexOf(item);
    }
}
