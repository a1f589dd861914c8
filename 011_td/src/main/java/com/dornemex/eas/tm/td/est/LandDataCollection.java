package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.dao.AbstractObjectCollection;

/**
 * A typed wrapper over AbstractObjectCollection that accepts and returns LandDataInfo. Each method
 * forwards to the matching base-class call and casts the result.
 */
public class LandDataCollection extends AbstractObjectCollection 
{
    public LandDataCollection()
    {
        // The element class is handed to the base, which is told to hold LandDataInfo.
        super(LandDataInfo.class);
    }
    public boolean add(LandDataInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(LandDataCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(LandDataInfo item)
    {
        return removeObject(item);
    }
    public LandDataInfo get(int index)
    {
        return(LandDataInfo)getObject(index);
    }
    /**
     * Java picks this overload for any argument not statically typed as an int, so a key lookup
     * needs no cast.
     */
    public LandDataInfo get(Object key)
    {
        return(LandDataInfo)getObject(key);
    }
    public void set(int index, LandDataInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(LandDataInfo item)
    {
        return containsObject(item);
    }
    /**
     * Java chooses overloads at compile time, so a LandDataInfo held in an Object variable lands
     * here and is checked as a key, not as an item.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(LandDataInfo item)
    {
        return super.indexOf(item);
    }
}
