/*
 * Typed collection of IMFreeMarkerInfo objects over AbstractObjectCollection. Each method narrows
 * the base's Object-based add, remove, get, set and contains calls to this element type, and casts
 * items back when reading.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class IMFreeMarkerCollection extends AbstractObjectCollection 
{
    public IMFreeMarkerCollection()
    {
        // Passing the element class tells the base which item type this collection holds.
        super(IMFreeMarkerInfo.class);
    }
    public boolean add(IMFreeMarkerInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(IMFreeMarkerCollection item)
    {
    	return addObjectCollection(item);
    }
    public boolean remove(IMFreeMarkerInfo item)
    {
        return removeObject(item);
    }
    public IMFreeMarkerInfo get(int index)
    {
        return(IMFreeMarkerInfo)getObject(index);
    }
    /**
     * Looks up by key, while the int overload above looks up by position.
     */
    public IMFreeMarkerInfo get(Object key)
    {
        return(IMFreeMarkerInfo)getObject(key);
    }
    public void set(int index, IMFreeMarkerInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(IMFreeMarkerInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks by key, while the overload above checks by item.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(IMFreeMarkerInfo item)
    {
        return super.indexOf(item);
    }
}
