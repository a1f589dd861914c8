/*
 * Typed list of KPIInfo records that KPIFacade returns from several lookups; every method
 * delegates to AbstractObjectCollection and casts back to KPIInfo.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class KPICollection extends AbstractObjectCollection
{
    public KPICollection()
    {
        super(KPIInfo.class);
    }
    public boolean add(KPIInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(KPICollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(KPIInfo item)
    {
        return removeObject(item);
    }
    public KPIInfo get(int index)
    {
        return (KPIInfo)getObject(index);
    }
    public KPIInfo get(Object key)
    {
        return (KPIInfo)getObject(key);
    }
    public void set(int index, KPIInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(KPIInfo item)
    {
        return containsObject(item);
    }
    /**
     * A KPIInfo argument picks contains(KPIInfo); only a key value, or a reference typed as
     * Object, reaches this key check.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(KPIInfo item)
    {
        // Calling super keeps this overload from resolving to itself.
        return super.indexOf(item);
    }
}
