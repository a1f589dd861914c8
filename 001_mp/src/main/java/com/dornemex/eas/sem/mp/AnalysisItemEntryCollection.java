/*
 * Collection of AnalysisItemEntryInfo backed by AbstractObjectCollection. Each method is a typed
 * wrapper: writes forward the element, and reads cast the base result back to
 * AnalysisItemEntryInfo.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class AnalysisItemEntryCollection extends AbstractObjectCollection
{
    public AnalysisItemEntryCollection()
    {
        super(AnalysisItemEntryInfo.class);
    }
    public boolean add(AnalysisItemEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(AnalysisItemEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(AnalysisItemEntryInfo item)
    {
        return removeObject(item);
    }
    public AnalysisItemEntryInfo get(int index)
    {
        return (AnalysisItemEntryInfo)getObject(index);
    }
    /**
     * Takes a key; because get(Object) matches an Integer without unboxing,
     * get(Integer.valueOf(2)) searches for key 2, not position 2.
     */
    public AnalysisItemEntryInfo get(Object key)
    {
        return (AnalysisItemEntryInfo)getObject(key);
    }
    public void set(int index, AnalysisItemEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(AnalysisItemEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Chosen whenever the argument's static type is not AnalysisItemEntryInfo, including an entry
     * stored in an Object variable, and then checks keys only.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(AnalysisItemEntryInfo item)
    {
        // Must call super explicitly; without it the call would bind to this overload and recurse.
        return super.indexOf(item);
    }
}
