/*
 * Holds a typed list of InvoiceParamConfigInfo objects on top of the generic BOS object
 * collection. Each method forwards to the inherited untyped operation and casts or narrows the
 * types, so callers never handle raw objects.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class InvoiceParamConfigCollection extends AbstractObjectCollection 
{
    public InvoiceParamConfigCollection()
    {
        // Passing the element class ties the base collection to InvoiceParamConfigInfo.
        super(InvoiceParamConfigInfo.class);
    }
    public boolean add(InvoiceParamConfigInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(InvoiceParamConfigCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(InvoiceParamConfigInfo item)
    {
        return removeObject(item);
    }
    public InvoiceParamConfigInfo get(int index)
    {
        return(InvoiceParamConfigInfo)getObject(index);
    }
    /**
     * Looks up by key rather than by position; the cast assumes that every stored element is an
     * InvoiceParamConfigInfo.
     */
    public InvoiceParamConfigInfo get(Object key)
    {
        return(InvoiceParamConfigInfo)getObject(key);
    }
    public void set(int index, InvoiceParamConfigInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(InvoiceParamConfigInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks by key, while the typed overload above checks by element; the argument's static type
     * decides which one Java calls.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(InvoiceParamConfigInfo item)
    {
        return super.indexOf(item);
    }
}
