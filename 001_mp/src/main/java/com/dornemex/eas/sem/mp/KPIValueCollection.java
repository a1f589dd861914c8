/*
 * Keeps KPIValueInfo objects in an AbstractObjectCollection. Each typed method passes to the
 * matching untyped base method, and lookups cast their result back to KPIValueInfo.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class KPIValueCollection extends AbstractObjectCollection
{
    public KPIValueCollection()
    {
        // The element class given here fixes the collection's type in the base class.
        super(KPIValueInfo.class);
    }
    public boolean add(KPIValueInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(KPIValueCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(KPIValueInfo item)
    {
        return removeObject(item);
    }
    public KPIValueInfo get(int index)
    {
        return (KPIValueInfo)getObject(index);
    }
    /**
     * Looks up by key instead of index. A non-KPIValueInfo stored under that key would fail the
     * cast.
     */
    public KPIValueInfo get(Object key)
    {
        return (KPIValueInfo)getObject(key);
    }
    public void set(int index, KPIValueInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(KPIValueInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(KPIValueInfo item)
    {
        return super.indexOf(item);
    }
}
