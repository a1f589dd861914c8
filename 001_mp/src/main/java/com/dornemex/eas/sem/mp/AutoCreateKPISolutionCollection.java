/*
 * Holds AutoCreateKPISolutionInfo elements in an AbstractObjectCollection. The typed methods
 * forward to base operations, and reads cast the stored object back to the element class given in
 * the constructor.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class AutoCreateKPISolutionCollection extends AbstractObjectCollection
{
    public AutoCreateKPISolutionCollection()
    {
        super(AutoCreateKPISolutionInfo.class);
    }
    public boolean add(AutoCreateKPISolutionInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(AutoCreateKPISolutionCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(AutoCreateKPISolutionInfo item)
    {
        return removeObject(item);
    }
    public AutoCreateKPISolutionInfo get(int index)
    {
        return (AutoCreateKPISolutionInfo)getObject(index);
    }
    public AutoCreateKPISolutionInfo get(Object key)
    {
        // Key lookup; an Integer argument resolves here rather than to get(int), because Java
        // tries widening to Object before unboxing.
        return (AutoCreateKPISolutionInfo)getObject(key);
    }
    public void set(int index, AutoCreateKPISolutionInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(AutoCreateKPISolutionInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // A solution info with static type Object is routed here and checked as a key, not as an
        // element.
        return containsKey(key);
    }
    public int indexOf(AutoCreateKPISolutionInfo item)
    {
        // The super call avoids binding back to this overload, which would recurse without end.
        return super.indexOf(item);
    }
}
