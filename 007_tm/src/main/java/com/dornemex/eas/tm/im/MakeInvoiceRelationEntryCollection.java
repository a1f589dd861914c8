/*
 * Holds MakeInvoiceRelationEntryInfo objects in a typed collection. Each method forwards to the
 * matching base collection call and casts the result back to the entry type.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

/**
 * Passing the element class to super tells the base collection what element type it stores.
 */
public class MakeInvoiceRelationEntryCollection extends AbstractObjectCollection 
{
    public MakeInvoiceRelationEntryCollection()
    {
        super(MakeInvoiceRelationEntryInfo.class);
    }
    public boolean add(MakeInvoiceRelationEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(MakeInvoiceRelationEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(MakeInvoiceRelationEntryInfo item)
    {
        return removeObject(item);
    }
    public MakeInvoiceRelationEntryInfo get(int index)
    {
        return(MakeInvoiceRelationEntryInfo)getObject(index);
    }
    /**
     * Looks up by key instead of by index; the result is cast to the entry type.
     */
    public MakeInvoiceRelationEntryInfo get(Object key)
    {
        return(MakeInvoiceRelationEntryInfo)getObject(key);
    }
    public void set(int index, MakeInvoiceRelationEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(MakeInvoiceRelationEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Tests whether a key is present through containsKey, while the overload taking an item tests
     * for the object itself.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * Forwards to the base indexOf to find the item's position.
     */
    public int indexOf(MakeInvoiceRelationEntryInfo item)
    {
        return super.indexOf(item);
    }
}
