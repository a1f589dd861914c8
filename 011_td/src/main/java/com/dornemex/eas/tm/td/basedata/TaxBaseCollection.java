/*
 * Typed collection of TaxBaseInfo objects. It forwards add, remove, lookup and index calls to the
 * untyped AbstractObjectCollection methods and casts results back to TaxBaseInfo. The base class
 * owns the storage and keying.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxBaseCollection extends AbstractObjectCollection 
{
    public TaxBaseCollection()
    {
        // The registered element class is what makes the casts in get valid.
        super(TaxBaseInfo.class);
    }
    public boolean add(TaxBaseInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxBaseCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxBaseInfo item)
    {
        return removeObject(item);
    }
    public TaxBaseInfo get(int index)
    {
        return(TaxBaseInfo)getObject(index);
    }
    public TaxBaseInfo get(Object key)
    {
        return(TaxBaseInfo)getObject(key);
    }
    public void set(int index, TaxBaseInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxBaseInfo item)
    {
        return containsObject(item);
    }
    /**
     * Chosen over contains(TaxBaseInfo) only when the argument is not statically a TaxBaseInfo; it
     * matches keys, not items.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxBaseInfo item)
    {
        return super.indexOf(item);
    }
}
