/*
 * Typed wrapper over AbstractObjectCollection for RentalEstateInfo. Each method delegates to the
 * base, and the getters cast stored objects back to RentalEstateInfo.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class RentalEstateCollection extends AbstractObjectCollection 
{
    public RentalEstateCollection()
    {
        super(RentalEstateInfo.class);
    }
    public boolean add(RentalEstateInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(RentalEstateCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(RentalEstateInfo item)
    {
        return removeObject(item);
    }
    public RentalEstateInfo get(int index)
    {
        return(RentalEstateInfo) getObject(index);
    }
    /**
     * Any argument not statically an int lands here, so get(Integer.valueOf(1)) is a key lookup,
     * not an index lookup.
     */
    public RentalEstateInfo get(Object key)
    {
        return(RentalEstateInfo) getObject(key);
    }
    public void set(int index, RentalEstateInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(RentalEstateInfo item)
    {
        return containsObject(item);
    }
    /**
     * A null argument resolves to contains(RentalEstateInfo), the more specific overload, which
     * checks items rather than keys.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(RentalEstateInfo item)
    {
        return super.indexOf(item);
    }
}
