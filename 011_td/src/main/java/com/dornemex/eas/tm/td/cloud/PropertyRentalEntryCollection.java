/*
 * Typed collection of PropertyRentalEntryInfo built on AbstractObjectCollection: every method
 * forwards to an inherited generic operation, and the two get methods cast the result back to
 * PropertyRentalEntryInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class PropertyRentalEntryCollection extends AbstractObjectCollection 
{
    public PropertyRentalEntryCollection()
    {
        super(PropertyRentalEntryInfo.class);
    }
    public boolean add(PropertyRentalEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(PropertyRentalEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(PropertyRentalEntryInfo item)
    {
        return removeObject(item);
    }
    public PropertyRentalEntryInfo get(int index)
    {
        // A null element casts to null without error.
        return(PropertyRentalEntryInfo)getObject(index);
    }
    /**
     * Overloads bind at compile time: get(0) reaches the index version, while an Integer held in
     * an Object variable reaches this key lookup.
     */
    public PropertyRentalEntryInfo get(Object key)
    {
        return(PropertyRentalEntryInfo)getObject(key);
    }
    public void set(int index, PropertyRentalEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(PropertyRentalEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(PropertyRentalEntryInfo item)
    {
        return super.indexOf(item);
    }
}
