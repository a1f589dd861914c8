/*
 * Typed list of OrgClassInfo objects; every method is a thin cast or narrowing over
 * AbstractObjectCollection, which stores the elements and supports lookup by index or key.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class OrgClassCollection extends AbstractObjectCollection
{
    public OrgClassCollection()
    {
        super(OrgClassInfo.class);
    }
    public boolean add(OrgClassInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(OrgClassCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(OrgClassInfo item)
    {
        return removeObject(item);
    }
    public OrgClassInfo get(int index)
    {
        return (OrgClassInfo)getObject(index);
    }
    /**
     * get(null) resolves to this overload, not get(int), since null cannot convert to a primitive
     * int.
     */
    public OrgClassInfo get(Object key)
    {
        return (OrgClassInfo)getObject(key);
    }
    public void set(int index, OrgClassInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(OrgClassInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(OrgClassInfo item)
    {
        return super.indexOf(item);
    }
}
