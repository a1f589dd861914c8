/*
 * Typed wrapper over AbstractObjectCollection that fixes the element class to IMTempParamInfo.
 * Each method forwards to the matching base operation and casts on retrieval.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class IMTempParamCollection extends AbstractObjectCollection 
{
    public IMTempParamCollection()
    {
        super(IMTempParamInfo.class);
    }
    public boolean add(IMTempParamInfo item)
    {
        return addObject(item);
    }
    /**
     * Appends every element of another collection of the same type.
     */
    public boolean addCollection(IMTempParamCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(IMTempParamInfo item)
    {
        return removeObject(item);
    }
    public IMTempParamInfo get(int index)
    {
        return(IMTempParamInfo)getObject(index);
    }
    /**
     * Looks an element up by key rather than by position; contains(Object) below uses the same key
     * lookup.
     */
    public IMTempParamInfo get(Object key)
    {
        return(IMTempParamInfo)getObject(key);
    }
    public void set(int index, IMTempParamInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(IMTempParamInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(IMTempParamInfo item)
    {
        return super.indexOf(item);
    }
}
