/*
 * Keeps KPIWarnParamInfo objects in an AbstractObjectCollection. Each typed method passes to the
 * matching untyped base method, and lookups cast back to KPIWarnParamInfo.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class KPIWarnParamCollection extends AbstractObjectCollection
{
    public KPIWarnParamCollection()
    {
        // The element class passed here fixes the base collection's type.
        super(KPIWarnParamInfo.class);
    }
    public boolean add(KPIWarnParamInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(KPIWarnParamCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(KPIWarnParamInfo item)
    {
        return removeObject(item);
    }
    public KPIWarnParamInfo get(int index)
    {
        return (KPIWarnParamInfo)getObject(index);
    }
    /**
     * Looks up by key rather than index. The cast fails if a non-KPIWarnParamInfo is stored under
     * that key.
     */
    public KPIWarnParamInfo get(Object key)
    {
        return (KPIWarnParamInfo)getObject(key);
    }
    public void set(int index, KPIWarnParamInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(KPIWarnParamInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(KPIWarnParamInfo item)
    {
        return super.indexOf(item);
    }
}
