/*
 * Keeps KPIWarnParamNewInfo objects in an AbstractObjectCollection. Each typed method passes to
 * the matching untyped base method, and lookups cast results back to KPIWarnParamNewInfo.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class KPIWarnParamNewCollection extends AbstractObjectCollection
{
    public KPIWarnParamNewCollection()
    {
        // The element class passed here fixes what the base collection holds.
        super(KPIWarnParamNewInfo.class);
    }
    public boolean add(KPIWarnParamNewInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(KPIWarnParamNewCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(KPIWarnParamNewInfo item)
    {
        return removeObject(item);
    }
    public KPIWarnParamNewInfo get(int index)
    {
        return (KPIWarnParamNewInfo)getObject(index);
    }
    /**
     * Looks up by key rather than position. The cast fails if a non-KPIWarnParamNewInfo is stored
     * under that key.
     */
    public KPIWarnParamNewInfo get(Object key)
    {
        return (KPIWarnParamNewInfo)getObject(key);
    }
    public void set(int index, KPIWarnParamNewInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(KPIWarnParamNewInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(KPIWarnParamNewInfo item)
    {
        return super.indexOf(item);
    }
}
