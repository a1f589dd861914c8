/*
 * Typed list of VehicleManageEntryInfo on top of AbstractObjectCollection. The constructor
 * registers the element class with the base. Every method forwards to the matching base method,
 * and the getters cast back to VehicleManageEntryInfo.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class VehicleManageEntryCollection extends AbstractObjectCollection 
{
    public VehicleManageEntryCollection()
    {
        super(VehicleManageEntryInfo.class);
    }
    public boolean add(VehicleManageEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(VehicleManageEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(VehicleManageEntryInfo item)
    {
        return removeObject(item);
    }
    /**
     * Positional lookup; the base class decides what happens with an index outside the list.
     */
    public VehicleManageEntryInfo get(int index)
    {
        return(VehicleManageEntryInfo)getObject(index);
    }
    public VehicleManageEntryInfo get(Object key)
    {
        return(VehicleManageEntryInfo)getObject(key);
    }
    public void set(int index, VehicleManageEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(VehicleManageEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Takes a key, not an element, and forwards to containsKey.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(VehicleManageEntryInfo item)
    {
        return super.indexOf(item);
    }
}
