/*
 * Typed wrapper over AbstractObjectCollection for InvoiceReqEntryBaseInfo items. Each method
 * forwards to the matching base-class call, and index or key getters cast back to
 * InvoiceReqEntryBaseInfo.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class InvoiceReqEntryBaseCollection extends AbstractObjectCollection 
{
    public InvoiceReqEntryBaseCollection()
    {
        // Passes the element class to the base collection.
        super(InvoiceReqEntryBaseInfo.class);
    }
    public boolean add(InvoiceReqEntryBaseInfo item)
    {
        return addObject(item);
    }
    /**
     * Takes only another InvoiceReqEntryBaseCollection, so the appended items keep the same
     * element type.
     */
    public boolean addCollection(InvoiceReqEntryBaseCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(InvoiceReqEntryBaseInfo item)
    {
        return removeObject(item);
    }
    public InvoiceReqEntryBaseInfo get(int index)
    {
        return(InvoiceReqEntryBaseInfo)getObject(index);
    }
    public InvoiceReqEntryBaseInfo get(Object key)
    {
        return(InvoiceReqEntryBaseInfo)getObject(key);
    }
    public void set(int index, InvoiceReqEntryBaseInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(InvoiceReqEntryBaseInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * Delegates explicitly to the base indexOf through super.
     */
    public int indexOf(InvoiceReqEntryBaseInfo item)
    {
        return super.indexOf(item);
    }
}
