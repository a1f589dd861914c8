/*
 * Typed view of AbstractObjectCollection holding RealEstateGroupInfo. Every method forwards to a
 * base call, and the getters cast the stored object back to RealEstateGroupInfo.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class RealEstateGroupCollection extends AbstractObjectCollection 
{
    public RealEstateGroupCollection()
    {
        super(RealEstateGroupInfo.class);
    }
    public boolean add(RealEstateGroupInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(RealEstateGroupCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(RealEstateGroupInfo item)
    {
        return removeObject(item);
    }
    public RealEstateGroupInfo get(int index)
    {
        return(RealEstateGroupInfo) getObject(index);
    }
    /**
     * An Integer argument selects this key overload rather than get(int), because Java prefers a
     * match that needs no unboxing.
     */
    public RealEstateGroupInfo get(Object key)
    {
        return(RealEstateGroupInfo) getObject(key);
    }
    public void set(int index, RealEstateGroupInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(RealEstateGroupInfo item)
    {
        return containsObject(item);
    }
    /**
     * Passing null resolves to contains(RealEstateGroupInfo), the more specific overload, so it
     * checks items, not keys.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(RealEstateGroupInfo item)
    {
        return super.indexOf(item);
    }
}
