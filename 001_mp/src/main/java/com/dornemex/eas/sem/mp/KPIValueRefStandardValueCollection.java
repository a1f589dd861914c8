/*
 * Keeps KPIValueRefStandardValueInfo objects in an AbstractObjectCollection. Each typed method
 * passes to the matching untyped base method, and lookups cast results back to the element type.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class KPIValueRefStandardValueCollection extends AbstractObjectCollection
{
    public KPIValueRefStandardValueCollection()
    {
        // The element class given to the base constructor fixes what this collection holds.
        super(KPIValueRefStandardValueInfo.class);
    }
    public boolean add(KPIValueRefStandardValueInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(KPIValueRefStandardValueCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(KPIValueRefStandardValueInfo item)
    {
        return removeObject(item);
    }
    public KPIValueRefStandardValueInfo get(int index)
    {
        return (KPIValueRefStandardValueInfo)getObject(index);
    }
    /**
     * Looks up by key rather than position. The cast fails if anything other than a
     * KPIValueRefStandardValueInfo is stored under that key.
     */
    public KPIValueRefStandardValueInfo get(Object key)
    {
        return (KPIValueRefStandardValueInfo)getObject(key);
    }
    public void set(int index, KPIValueRefStandardValueInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(KPIValueRefStandardValueInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(KPIValueRefStandardValueInfo item)
    {
        return super.indexOf(item);
    }
}
