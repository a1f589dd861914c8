/*
 * Typed list of RefGroupInfo objects: each method casts or narrows and delegates to
 * AbstractObjectCollection, which stores the elements and supports access by index or key.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class RefGroupCollection extends AbstractObjectCollection
{
    public RefGroupCollection()
    {
        super(RefGroupInfo.class);
    }
    public boolean add(RefGroupInfo item)
    {
        return addObject(item);
    }
    /**
     * Appends another RefGroupCollection's contents via addObjectCollection.
     */
    public boolean addCollection(RefGroupCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(RefGroupInfo item)
    {
        return removeObject(item);
    }
    public RefGroupInfo get(int index)
    {
        return (RefGroupInfo)getObject(index);
    }
    public RefGroupInfo get(Object key)
    {
        return (RefGroupInfo)getObject(key);
    }
    public void set(int index, RefGroupInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(RefGroupInfo item)
    {
        return containsObject(item);
    }
    /**
     * Overload resolution sends RefGroupInfo-typed arguments to contains(RefGroupInfo), so only
     * other static types use this key check.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(RefGroupInfo item)
    {
        return super.indexOf(item);
    }
}
