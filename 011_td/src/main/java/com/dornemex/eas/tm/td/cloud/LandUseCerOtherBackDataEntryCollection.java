/*
 * Typed list of LandUseCerOtherBackDataEntryInfo built on AbstractObjectCollection, which the
 * constructor binds to that element class. Each method casts or forwards to the untyped base
 * operation.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class LandUseCerOtherBackDataEntryCollection extends AbstractObjectCollection 
{
    public LandUseCerOtherBackDataEntryCollection()
    {
        super(LandUseCerOtherBackDataEntryInfo.class);
    }
    /**
     * Accepts only the Info type at compile time, unlike the base class's addObject.
     */
    public boolean add(LandUseCerOtherBackDataEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(LandUseCerOtherBackDataEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(LandUseCerOtherBackDataEntryInfo item)
    {
        return removeObject(item);
    }
    public LandUseCerOtherBackDataEntryInfo get(int index)
    {
        return(LandUseCerOtherBackDataEntryInfo)getObject(index);
    }
    /**
     * Calling get(Integer.valueOf(0)) picks this overload and looks up key 0, not index 0, because
     * Java chooses the overload from the static type.
     */
    public LandUseCerOtherBackDataEntryInfo get(Object key)
    {
        return(LandUseCerOtherBackDataEntryInfo)getObject(key);
    }
    public void set(int index, LandUseCerOtherBackDataEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(LandUseCerOtherBackDataEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * An Info variable whose static type is Object lands here and is treated as a key, not as an
     * item.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(LandUseCerOtherBackDataEntryInfo item)
    {
        return super.indexOf(item);
    }
}
