/*
 * Typed wrapper over AbstractObjectCollection for PwyDataInfo items; each method forwards to the
 * untyped base operation and, for lookups, casts the result back.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class PwyDataCollection extends AbstractObjectCollection 
{
    public PwyDataCollection()
    {
        super(PwyDataInfo.class);
    }
    public boolean add(PwyDataInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(PwyDataCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(PwyDataInfo item)
    {
        return removeObject(item);
    }
    public PwyDataInfo get(int index)
    {
        return(PwyDataInfo)getObject(index);
    }
    /**
     * Java picks the overload at compile time: get(3) with an int literal goes to the index
     * version, while an Integer or any Object-typed argument lands here as a key.
     */
    public PwyDataInfo get(Object key)
    {
        return(PwyDataInfo)getObject(key);
    }
    public void set(int index, PwyDataInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(PwyDataInfo item)
    {
        return containsObject(item);
    }
    /**
     * A PwyDataInfo argument binds to the typed contains above; only an argument declared as
     * Object reaches this key lookup.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(PwyDataInfo item)
    {
        return super.indexOf(item);
    }
}
