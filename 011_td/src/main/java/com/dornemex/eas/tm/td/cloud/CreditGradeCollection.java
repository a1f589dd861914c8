/*
 * Typed wrapper over AbstractObjectCollection for CreditGradeInfo items. Each method forwards to
 * the base class's untyped operations and casts results, so callers never cast.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CreditGradeCollection extends AbstractObjectCollection 
{
    public CreditGradeCollection()
    {
        // The element class given here tells the base collection which type it holds.
        super(CreditGradeInfo.class);
    }
    public boolean add(CreditGradeInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CreditGradeCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(CreditGradeInfo item)
    {
        return removeObject(item);
    }
    public CreditGradeInfo get(int index)
    {
        return(CreditGradeInfo)getObject(index);
    }
    public CreditGradeInfo get(Object key)
    {
        // Looks up by key, not position; the cast fails if the stored object has another type.
        return(CreditGradeInfo)getObject(key);
    }
    public void set(int index, CreditGradeInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CreditGradeInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // Checks for a key, not an item as the other contains overload does.
        return containsKey(key);
    }
    public int indexOf(CreditGradeInfo item)
    {
        return super.indexOf(item);
    }
}
