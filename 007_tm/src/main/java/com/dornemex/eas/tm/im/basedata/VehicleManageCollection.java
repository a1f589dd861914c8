/*
 * Typed list of VehicleManageInfo built on AbstractObjectCollection. The constructor gives the
 * base class the element type. Each method forwards to the matching untyped base method, and the
 * getters cast the result back to VehicleManageInfo.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class VehicleManageCollection extends AbstractObjectCollection 
{
    public VehicleManageCollection()
    {
        super(VehicleManageInfo.class);
    }
    public boolean add(VehicleManageInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(VehicleManageCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(VehicleManageInfo item)
    {
        return removeObject(item);
    }
    public VehicleManageInfo get(int index)
    {
        return(VehicleManageInfo)getObject(index);
    }
    /**
     * Looks an element up by key rather than by position; the cast applies to whatever the base
     * class returns.
     */
    public VehicleManageInfo get(Object key)
    {
        return(VehicleManageInfo)getObject(key);
    }
    public void set(int index, VehicleManageInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(VehicleManageInfo item)
    {
        return containsObject(item);
    }
    /**
     * Tests for a key through containsKey, while the VehicleManageInfo overload tests for an
     * element.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(VehicleManageInfo item)
    {
        return super.indexOf(item);
    }
}
