/*
 * Type-safe wrapper over AbstractObjectCollection holding CarContarchiveEntryInfo objects. Every
 * method delegates to a base method, and the two get methods cast what the base returns to
 * CarContarchiveEntryInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CarContarchiveEntryCollection extends AbstractObjectCollection 
{
    public CarContarchiveEntryCollection()
    {
        // The base collection is built for CarContarchiveEntryInfo.class.
        super(CarContarchiveEntryInfo.class);
    }
    public boolean add(CarContarchiveEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CarContarchiveEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(CarContarchiveEntryInfo item)
    {
        return removeObject(item);
    }
    public CarContarchiveEntryInfo get(int index)
    {
        return(CarContarchiveEntryInfo)getObject(index);
    }
    public CarContarchiveEntryInfo get(Object key)
    {
        return(CarContarchiveEntryInfo)getObject(key);
    }
    public void set(int index, CarContarchiveEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CarContarchiveEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Overload choice follows the static type, so an entry typed as Object is looked up here as a
     * key rather than through contains(item).
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(CarContarchiveEntryInfo item)
    {
        return super.indexOf(item);
    }
}
