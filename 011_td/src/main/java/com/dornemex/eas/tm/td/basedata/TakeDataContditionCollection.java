/*
 * Typed list wrapper for TakeDataContditionInfo objects; each method forwards to the generic
 * AbstractObjectCollection operation and casts results back, so callers deal only with the record
 * type.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TakeDataContditionCollection extends AbstractObjectCollection 
{
    public TakeDataContditionCollection()
    {
        // Registers the element class with the base collection.
        super(TakeDataContditionInfo.class);
    }
    public boolean add(TakeDataContditionInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TakeDataContditionCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TakeDataContditionInfo item)
    {
        return removeObject(item);
    }
    public TakeDataContditionInfo get(int index)
    {
        return(TakeDataContditionInfo)getObject(index);
    }
    /**
     * Key-based access; an Integer variable resolves to this overload, an int literal to get(int).
     */
    public TakeDataContditionInfo get(Object key)
    {
        return(TakeDataContditionInfo)getObject(key);
    }
    public void set(int index, TakeDataContditionInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TakeDataContditionInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TakeDataContditionInfo item)
    {
        return super.indexOf(item);
    }
}
