/*
 * Type-safe collection of AnalysisItemInfo. It hands the element class to AbstractObjectCollection
 * and forwards each operation to a base method, casting on reads.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class AnalysisItemCollection extends AbstractObjectCollection
{
    public AnalysisItemCollection()
    {
        super(AnalysisItemInfo.class);
    }
    public boolean add(AnalysisItemInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(AnalysisItemCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(AnalysisItemInfo item)
    {
        return removeObject(item);
    }
    public AnalysisItemInfo get(int index)
    {
        // The cast matches the element class given to the constructor; typed add and set only
        // accept AnalysisItemInfo.
        return (AnalysisItemInfo)getObject(index);
    }
    public AnalysisItemInfo get(Object key)
    {
        // Key lookup; note that get(Integer.valueOf(0)) resolves to this overload, not to the
        // index one.
        return (AnalysisItemInfo)getObject(key);
    }
    public void set(int index, AnalysisItemInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(AnalysisItemInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(AnalysisItemInfo item)
    {
        // Calling super avoids resolving back to this method, which would recurse endlessly.
        return super.indexOf(item);
    }
}
