/*
 * Typed list of VehicleManageFieldInfo over AbstractObjectCollection. The constructor records the
 * element class. Each method forwards to the untyped base method of the same purpose, and get
 * casts the stored object back to VehicleManageFieldInfo.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class VehicleManageFieldCollection extends AbstractObjectCollection 
{
    public VehicleManageFieldCollection()
    {
        super(VehicleManageFieldInfo.class);
    }
    public boolean add(VehicleManageFieldInfo item)
    {
        return addObject(item);
    }
    /**
     * Adds every element of another field collection through addObjectCollection and returns its
     * boolean.
     */
    public boolean addCollection(VehicleManageFieldCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(VehicleManageFieldInfo item)
    {
        return removeObject(item);
    }
    public VehicleManageFieldInfo get(int index)
    {
        return(VehicleManageFieldInfo)getObject(index);
    }
    /**
     * Keyed lookup, separate from the positional get above.
     */
    public VehicleManageFieldInfo get(Object key)
    {
        return(VehicleManageFieldInfo)getObject(key);
    }
    public void set(int index, VehicleManageFieldInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(VehicleManageFieldInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(VehicleManageFieldInfo item)
    {
        return super.indexOf(item);
    }
}
