/*
 * Type-safe collection of RealEstateGroupEntryInfo built on AbstractObjectCollection. The
 * constructor fixes the element class, and each method delegates to its base counterpart, casting
 * results on the way out.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class RealEstateGroupEntryCollection extends AbstractObjectCollection 
{
    public RealEstateGroupEntryCollection()
    {
        super(RealEstateGroupEntryInfo.class);
    }
    public boolean add(RealEstateGroupEntryInfo item)
    {
        return addObject(item);
    }
    /**
     * Accepts only another RealEstateGroupEntryCollection, so this method cannot merge in elements
     * of other types.
     */
    public boolean addCollection(RealEstateGroupEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(RealEstateGroupEntryInfo item)
    {
        return removeObject(item);
    }
    public RealEstateGroupEntryInfo get(int index)
    {
        return(RealEstateGroupEntryInfo) getObject(index);
    }
    /**
     * Chosen for any argument whose static type is not int, Integer included.
     */
    public RealEstateGroupEntryInfo get(Object key)
    {
        return(RealEstateGroupEntryInfo) getObject(key);
    }
    public void set(int index, RealEstateGroupEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(RealEstateGroupEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(RealEstateGroupEntryInfo item)
    {
        return super.indexOf(item);
    }
}
