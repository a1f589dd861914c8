/*
 * Typed wrapper over AbstractObjectCollection for CreditGradeEntryInfo items. Each method
 * delegates to the untyped base operations and casts lookups, giving callers typed add, remove,
 * get, set and contains.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CreditGradeEntryCollection extends AbstractObjectCollection 
{
    public CreditGradeEntryCollection()
    {
        // The base collection is given CreditGradeEntryInfo as the element type it holds.
        super(CreditGradeEntryInfo.class);
    }
    public boolean add(CreditGradeEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CreditGradeEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(CreditGradeEntryInfo item)
    {
        return removeObject(item);
    }
    public CreditGradeEntryInfo get(int index)
    {
        return(CreditGradeEntryInfo)getObject(index);
    }
    public CreditGradeEntryInfo get(Object key)
    {
        // Key-based lookup. The cast throws ClassCastException if the stored object is not a
        // CreditGradeEntryInfo.
        return(CreditGradeEntryInfo)getObject(key);
    }
    public void set(int index, CreditGradeEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CreditGradeEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // Tests for a key via containsKey; the overload above tests for the item itself.
        return containsKey(key);
    }
    public int indexOf(CreditGradeEntryInfo item)
    {
        return super.indexOf(item);
    }
}
