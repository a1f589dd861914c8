/*
 * Typed collection of BussAnalysisTopicsInfo over AbstractObjectCollection. Its add, remove,
 * lookup by index or key, and membership tests forward to the generic parent methods, and results
 * are cast to BussAnalysisTopicsInfo.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class BussAnalysisTopicsCollection extends AbstractObjectCollection
{
    public BussAnalysisTopicsCollection()
    {
        super(BussAnalysisTopicsInfo.class);
    }
    public boolean add(BussAnalysisTopicsInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(BussAnalysisTopicsCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(BussAnalysisTopicsInfo item)
    {
        return removeObject(item);
    }
    public BussAnalysisTopicsInfo get(int index)
    {
        return (BussAnalysisTopicsInfo)getObject(index);
    }
    public BussAnalysisTopicsInfo get(Object key)
    {
        return (BussAnalysisTopicsInfo)getObject(key);
    }
    public void set(int index, BussAnalysisTopicsInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(BussAnalysisTopicsInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(BussAnalysisTopicsInfo item)
    {
        // The super prefix is required: without it, indexOf(item) resolves to this more specific
        // overload and recurses until the stack overflows.
        return super.indexOf(item);
    }
}
