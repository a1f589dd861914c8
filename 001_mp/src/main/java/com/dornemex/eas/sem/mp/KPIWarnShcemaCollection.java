/*
 * Typed list of KPIWarnShcemaInfo objects: each method narrows the parameter or return type and
 * delegates to AbstractObjectCollection, which holds the elements, so items can be reached by
 * position or by key.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class KPIWarnShcemaCollection extends AbstractObjectCollection
{
    public KPIWarnShcemaCollection()
    {
        super(KPIWarnShcemaInfo.class);
    }
    public boolean add(KPIWarnShcemaInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(KPIWarnShcemaCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(KPIWarnShcemaInfo item)
    {
        return removeObject(item);
    }
    public KPIWarnShcemaInfo get(int index)
    {
        return (KPIWarnShcemaInfo)getObject(index);
    }
    public KPIWarnShcemaInfo get(Object key)
    {
        return (KPIWarnShcemaInfo)getObject(key);
    }
    public void set(int index, KPIWarnShcemaInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(KPIWarnShcemaInfo item)
    {
        return containsObject(item);
    }
    /**
     * Overload resolution picks contains(KPIWarnShcemaInfo) for an info argument, so this key form
     * runs only for arguments of other static types.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(KPIWarnShcemaInfo item)
    {
        return super.indexOf(item);
    }
}
