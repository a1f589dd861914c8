/*
 * Typed list of InvoiceReceiveEntryInfo on top of AbstractObjectCollection. Each method forwards
 * to the matching base method, so add, remove and contains keep the base semantics, while get
 * casts the stored object back to InvoiceReceiveEntryInfo.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class InvoiceReceiveEntryCollection extends AbstractObjectCollection 
{
    public InvoiceReceiveEntryCollection()
    {
        super(InvoiceReceiveEntryInfo.class);
    }
    public boolean add(InvoiceReceiveEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(InvoiceReceiveEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(InvoiceReceiveEntryInfo item)
    {
        return removeObject(item);
    }
    public InvoiceReceiveEntryInfo get(int index)
    {
        return (InvoiceReceiveEntryInfo)getObject(index);
    }
    public InvoiceReceiveEntryInfo get(Object key)
    {
        return (InvoiceReceiveEntryInfo)getObject(key);
    }
    public void set(int index, InvoiceReceiveEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(InvoiceReceiveEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks by key through containsKey, unlike the item overload above, which compares the object
     * itself.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(InvoiceReceiveEntryInfo item)
    {
        return super.indexOf(item);
    }
}
