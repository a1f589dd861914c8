/*
 * Wraps AbstractObjectCollection to hold AnalysisClassInfo items, narrowing each add, remove,
 * lookup and replace to that type and casting retrieved objects back.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class AnalysisClassCollection extends AbstractObjectCollection
{
    public AnalysisClassCollection()
    {
        super(AnalysisClassInfo.class);
    }
    public boolean add(AnalysisClassInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(AnalysisClassCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(AnalysisClassInfo item)
    {
        return removeObject(item);
    }
    public AnalysisClassInfo get(int index)
    {
        return (AnalysisClassInfo)getObject(index);
    }
    /**
     * A primitive int argument selects the positional get above; a boxed Integer or any other
     * object selects this key lookup instead.
     */
    public AnalysisClassInfo get(Object key)
    {
        return (AnalysisClassInfo)getObject(key);
    }
    public void set(int index, AnalysisClassInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(AnalysisClassInfo item)
    {
        return containsObject(item);
    }
    /**
     * Passing an AnalysisClassInfo picks the item overload above under Java's most-specific rule;
     * only other objects reach this key check.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(AnalysisClassInfo item)
    {
        return super.indexOf(item);
    }
}
