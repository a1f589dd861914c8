/*
 * Typed collection of TaxItemTypeInfo on top of AbstractObjectCollection. Each method delegates to
 * the untyped parent operation and casts results back to TaxItemTypeInfo.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxItemTypeCollection extends AbstractObjectCollection 
{
    public TaxItemTypeCollection()
    {
        super(TaxItemTypeInfo.class);
    }
    public boolean add(TaxItemTypeInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxItemTypeCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxItemTypeInfo item)
    {
        return removeObject(item);
    }
    public TaxItemTypeInfo get(int index)
    {
        return(TaxItemTypeInfo)getObject(index);
    }
    public TaxItemTypeInfo get(Object key)
    {
        // Lookup by key rather than by position; the cast is valid only if items came in through
        // the typed add, addCollection and set methods.
        return(TaxItemTypeInfo)getObject(key);
    }
    public void set(int index, TaxItemTypeInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxItemTypeInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxItemTypeInfo item)
    {
        return super.indexOf(item);
    }
}
