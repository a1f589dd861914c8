/*
 * Typed container for InvoiceCheckFormEntryInfo rows on AbstractObjectCollection; it adds no
 * logic, only narrows parameter and return types and casts what the base returns.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class InvoiceCheckFormEntryCollection extends AbstractObjectCollection 
{
    public InvoiceCheckFormEntryCollection()
    {
        super(InvoiceCheckFormEntryInfo.class);
    }
    public boolean add(InvoiceCheckFormEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(InvoiceCheckFormEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(InvoiceCheckFormEntryInfo item)
    {
        return removeObject(item);
    }
    public InvoiceCheckFormEntryInfo get(int index)
    {
        return(InvoiceCheckFormEntryInfo)getObject(index);
    }
    public InvoiceCheckFormEntryInfo get(Object key)
    {
        return(InvoiceCheckFormEntryInfo)getObject(key);
    }
    public void set(int index, InvoiceCheckFormEntryInfo item)
    {
        setObject(index, item);
    }
    /**
     * A null argument resolves to this overload rather than contains(Object), because
     * InvoiceCheckFormEntryInfo is the more specific parameter type, so null is tested as an item,
     * not as a key.
     */
    public boolean contains(InvoiceCheckFormEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(InvoiceCheckFormEntryInfo item)
    {
        return super.indexOf(item);
    }
}
