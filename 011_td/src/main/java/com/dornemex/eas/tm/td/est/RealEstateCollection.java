/*
 * Typed wrapper over AbstractObjectCollection for RealEstateInfo. Each method forwards to its base
 * counterpart, and the getters cast the stored object back to RealEstateInfo.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class RealEstateCollection extends AbstractObjectCollection 
{
    public RealEstateCollection()
    {
        super(RealEstateInfo.class);
    }
    public boolean add(RealEstateInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(RealEstateCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(RealEstateInfo item)
    {
        return removeObject(item);
    }
    public RealEstateInfo get(int index)
    {
        return(RealEstateInfo) getObject(index);
    }
    /**
     * Java picks this overload for any argument whose static type is not int, so
     * get(Integer.valueOf(0)) does a key lookup, not an index lookup.
     */
    public RealEstateInfo get(Object key)
    {
        return(RealEstateInfo) getObject(key);
    }
    public void set(int index, RealEstateInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(RealEstateInfo item)
    {
        return containsObject(item);
    }
    /**
     * A null argument resolves to contains(RealEstateInfo), the more specific overload, so it
     * checks items rather than keys.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(RealEstateInfo item)
    {
        return super.indexOf(item);
    }
}
