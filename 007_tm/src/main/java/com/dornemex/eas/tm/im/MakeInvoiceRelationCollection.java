/*
 * Holds MakeInvoiceRelationInfo objects in a typed collection. Each method forwards to the
 * matching base collection call and casts the result, so callers avoid raw object types.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

/**
 * Passing the element class to super tells the base collection what element type it stores.
 */
public class MakeInvoiceRelationCollection extends AbstractObjectCollection 
{
    public MakeInvoiceRelationCollection()
    {
        super(MakeInvoiceRelationInfo.class);
    }
    public boolean add(MakeInvoiceRelationInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(MakeInvoiceRelationCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(MakeInvoiceRelationInfo item)
    {
        return removeObject(item);
    }
    public MakeInvoiceRelationInfo get(int index)
    {
        return(MakeInvoiceRelationInfo)getObject(index);
    }
    /**
     * Looks up by key instead of by position. The cast assumes that every stored object is a
     * MakeInvoiceRelationInfo.
     */
    public MakeInvoiceRelationInfo get(Object key)
    {
        return(MakeInvoiceRelationInfo)getObject(key);
    }
    public void set(int index, MakeInvoiceRelationInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(MakeInvoiceRelationInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks for a key through containsKey, while the overload taking an item checks for the
     * object itself.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(MakeInvoiceRelationInfo item)
    {
        return super.indexOf(item);
    }
}
