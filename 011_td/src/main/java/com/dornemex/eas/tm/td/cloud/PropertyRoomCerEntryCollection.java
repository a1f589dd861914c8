/*
 * Typed PropertyRoomCerEntryInfo collection over AbstractObjectCollection; each method delegates
 * to the inherited generic form, and the get methods cast back.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class PropertyRoomCerEntryCollection extends AbstractObjectCollection 
{
    public PropertyRoomCerEntryCollection()
    {
        super(PropertyRoomCerEntryInfo.class);
    }
    public boolean add(PropertyRoomCerEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(PropertyRoomCerEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(PropertyRoomCerEntryInfo item)
    {
        return removeObject(item);
    }
    public PropertyRoomCerEntryInfo get(int index)
    {
        return(PropertyRoomCerEntryInfo)getObject(index);
    }
    public PropertyRoomCerEntryInfo get(Object key)
    {
        return(PropertyRoomCerEntryInfo)getObject(key);
    }
    public void set(int index, PropertyRoomCerEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(PropertyRoomCerEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Overload choice is static: contains(info) with an info-typed argument checks membership
     * through containsObject, but the same object held in an Object variable lands here and is
     * treated as a key.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(PropertyRoomCerEntryInfo item)
    {
        return super.indexOf(item);
    }
}
