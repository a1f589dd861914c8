/*
 * Keeps KPIRefValueInfo objects in an AbstractObjectCollection and offers typed add, remove,
 * lookup and replace methods. Each one passes straight to the matching untyped base method and
 * casts results back to KPIRefValueInfo.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class KPIRefValueCollection extends AbstractObjectCollection
{
    public KPIRefValueCollection()
    {
        // Passing the element class fixes the type the base collection is built for.
        super(KPIRefValueInfo.class);
    }
    public boolean add(KPIRefValueInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(KPIRefValueCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(KPIRefValueInfo item)
    {
        return removeObject(item);
    }
    public KPIRefValueInfo get(int index)
    {
        return (KPIRefValueInfo)getObject(index);
    }
    /**
     * Looks up by key rather than by position. The result is cast, so anything other than a
     * KPIRefValueInfo stored under that key would raise ClassCastException.
     */
    public KPIRefValueInfo get(Object key)
    {
        return (KPIRefValueInfo)getObject(key);
    }
    public void set(int index, KPIRefValueInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(KPIRefValueInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(KPIRefValueInfo item)
    {
        return super.indexOf(item);
    }
}
