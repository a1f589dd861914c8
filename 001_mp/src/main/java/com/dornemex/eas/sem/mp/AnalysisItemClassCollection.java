/*
 * Typed list of AnalysisItemClassInfo on top of AbstractObjectCollection. The element class goes
 * to the base constructor, and every method casts or forwards to a base-class operation.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class AnalysisItemClassCollection extends AbstractObjectCollection
{
    public AnalysisItemClassCollection()
    {
        super(AnalysisItemClassInfo.class);
    }
    public boolean add(AnalysisItemClassInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(AnalysisItemClassCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(AnalysisItemClassInfo item)
    {
        return removeObject(item);
    }
    public AnalysisItemClassInfo get(int index)
    {
        return (AnalysisItemClassInfo)getObject(index);
    }
    /**
     * Looks up by key, not by position; an Integer argument resolves to this overload, because
     * Java prefers a widening match to Object over unboxing to int.
     */
    public AnalysisItemClassInfo get(Object key)
    {
        return (AnalysisItemClassInfo)getObject(key);
    }
    public void set(int index, AnalysisItemClassInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(AnalysisItemClassInfo item)
    {
        return containsObject(item);
    }
    /**
     * An AnalysisItemClassInfo held in an Object variable lands here and is treated as a key, not
     * checked as an element.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(AnalysisItemClassInfo item)
    {
        // The super prefix is required: an unqualified indexOf(item) would resolve to this same
        // overload and recurse until the stack overflows.
        return super.indexOf(item);
    }
}
