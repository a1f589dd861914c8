/*
 * Typed wrapper over AbstractObjectCollection for TaxTransLogInfo entries: the constructor hands
 * that class to the base, and each method forwards to an untyped base method, casting on reads.
 * Entries are reached by position or by key.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxTransLogCollection extends AbstractObjectCollection
{
    public TaxTransLogCollection()
    {
        super(TaxTransLogInfo.class);
    }
    public boolean add(TaxTransLogInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxTransLogCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxTransLogInfo item)
    {
        return removeObject(item);
    }
    /**
     * A boxed Integer argument selects get(Object), the key lookup, not this positional get(int),
     * because Java matches without unboxing first.
     */
    public TaxTransLogInfo get(int index)
    {
        return (TaxTransLogInfo) getObject(index);
    }
    public TaxTransLogInfo get(Object key)
    {
        return (TaxTransLogInfo) getObject(key);
    }
    public void set(int index, TaxTransLogInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxTransLogInfo item)
    {
        return containsObject(item);
    }
    /**
     * Calling contains with a TaxTransLogInfo picks the more specific contains(TaxTransLogInfo)
     * overload; this one only runs for other argument types and checks keys.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxTransLogInfo item)
    {
        return super.indexOf(item);
    }
}
