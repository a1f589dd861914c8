/*
 * Typed wrapper over AbstractObjectCollection for InvoiceReqBaseInfo items. Adds, removes, lookups
 * and membership tests forward to the base class, and the getters cast the result back to
 * InvoiceReqBaseInfo.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class InvoiceReqBaseCollection extends AbstractObjectCollection 
{
    public InvoiceReqBaseCollection()
    {
        // Passes the element class to the base collection.
        super(InvoiceReqBaseInfo.class);
    }
    public boolean add(InvoiceReqBaseInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(InvoiceReqBaseCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(InvoiceReqBaseInfo item)
    {
        return removeObject(item);
    }
    public InvoiceReqBaseInfo get(int index)
    {
        return(InvoiceReqBaseInfo)getObject(index);
    }
    public InvoiceReqBaseInfo get(Object key)
    {
        return(InvoiceReqBaseInfo)getObject(key);
    }
    public void set(int index, InvoiceReqBaseInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(InvoiceReqBaseInfo item)
    {
        return containsObject(item);
    }
    /**
     * This overload checks keys, not items. A reference typed InvoiceReqBaseInfo picks the item
     * test above, but the same object held in an Object variable lands here.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(InvoiceReqBaseInfo item)
    {
        return super.indexOf(item);
    }
}
