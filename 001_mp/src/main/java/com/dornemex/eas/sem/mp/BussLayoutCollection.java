/*
 * Typed wrapper on AbstractObjectCollection for BussLayoutInfo entries. The constructor registers
 * the element class, and every method forwards to the generic parent call, casting results to
 * BussLayoutInfo.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class BussLayoutCollection extends AbstractObjectCollection
{
    public BussLayoutCollection()
    {
        super(BussLayoutInfo.class);
    }
    public boolean add(BussLayoutInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(BussLayoutCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(BussLayoutInfo item)
    {
        return removeObject(item);
    }
    public BussLayoutInfo get(int index)
    {
        return (BussLayoutInfo)getObject(index);
    }
    public BussLayoutInfo get(Object key)
    {
        return (BussLayoutInfo)getObject(key);
    }
    public void set(int index, BussLayoutInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(BussLayoutInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(BussLayoutInfo item)
    {
        // super is needed here; without it, indexOf(item) would select this overload again and
        // recurse without end.
        return super.indexOf(item);
    }
}
