/*
 * Holds a list of AnalysisClassEntryInfo objects on top of AbstractObjectCollection. The element
 * class passed to the superclass and the casts in the getters keep every accessor typed to
 * entries.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class AnalysisClassEntryCollection extends AbstractObjectCollection
{
    public AnalysisClassEntryCollection()
    {
        super(AnalysisClassEntryInfo.class);
    }
    public boolean add(AnalysisClassEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(AnalysisClassEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(AnalysisClassEntryInfo item)
    {
        return removeObject(item);
    }
    public AnalysisClassEntryInfo get(int index)
    {
        return (AnalysisClassEntryInfo)getObject(index);
    }
    /**
     * This is the key-lookup overload: a boxed Integer lands here rather than in the index getter,
     * since only a primitive int matches get(int).
     */
    public AnalysisClassEntryInfo get(Object key)
    {
        return (AnalysisClassEntryInfo)getObject(key);
    }
    public void set(int index, AnalysisClassEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(AnalysisClassEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(AnalysisClassEntryInfo item)
    {
        // The super call reaches the inherited indexOf; without super, this call would resolve to
        // this same overload and recurse endlessly.
        return super.indexOf(item);
    }
}
