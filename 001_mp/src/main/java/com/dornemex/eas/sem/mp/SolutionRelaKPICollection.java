/*
 * Typed wrapper over AbstractObjectCollection that holds SolutionRelaKPIInfo items. Each method
 * forwards to the inherited untyped method and casts or narrows to SolutionRelaKPIInfo.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class SolutionRelaKPICollection extends AbstractObjectCollection
{
    public SolutionRelaKPICollection()
    {
        super(SolutionRelaKPIInfo.class);
    }
    public boolean add(SolutionRelaKPIInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(SolutionRelaKPICollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(SolutionRelaKPIInfo item)
    {
        return removeObject(item);
    }
    public SolutionRelaKPIInfo get(int index)
    {
        return (SolutionRelaKPIInfo)getObject(index);
    }
    /**
     * Looks the item up by key, and the cast fails with ClassCastException if the stored object is
     * not a SolutionRelaKPIInfo.
     */
    public SolutionRelaKPIInfo get(Object key)
    {
        return (SolutionRelaKPIInfo)getObject(key);
    }
    public void set(int index, SolutionRelaKPIInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(SolutionRelaKPIInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * The super qualifier is required, because an unqualified indexOf(item) would bind to this
     * method and recurse.
     */
    public int indexOf(SolutionRelaKPIInfo item)
    {
        return super.indexOf(item);
    }
}
