/*
 * A typed wrapper over AbstractObjectCollection for MakeInvoiceEntryInfo items. Each method
 * forwards to the matching base method, and the two get overloads cast the result back to
 * MakeInvoiceEntryInfo.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class MakeInvoiceEntryCollection extends AbstractObjectCollection 
{
    public MakeInvoiceEntryCollection()
    {
        // Registers MakeInvoiceEntryInfo as the element class with the base collection.
        super(MakeInvoiceEntryInfo.class);
    }
    public boolean add(MakeInvoiceEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(MakeInvoiceEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(MakeInvoiceEntryInfo item)
    {
        return removeObject(item);
    }
    public MakeInvoiceEntryInfo get(int index)
    {
        return(MakeInvoiceEntryInfo)getObject(index);
    }
    /**
     * Reads by key rather than by position, unlike the int overload above.
     */
    public MakeInvoiceEntryInfo get(Object key)
    {
        return(MakeInvoiceEntryInfo)getObject(key);
    }
    public void set(int index, MakeInvoiceEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(MakeInvoiceEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * This overload checks by key through containsKey, while the typed overload above checks for
     * the item itself through containsObject.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(MakeInvoiceEntryInfo item)
    {
        // Calls super explicitly so the base method is reached rather than this overload itself.
        return super.indexOf(item);
    }
}
