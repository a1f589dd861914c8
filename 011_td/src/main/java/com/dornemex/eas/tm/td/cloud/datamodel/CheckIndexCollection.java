/*
 * Typed wrapper over AbstractObjectCollection for CheckIndexInfo items; its methods forward to
 * base-class methods and cast what they return.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CheckIndexCollection extends AbstractObjectCollection 
{
    public CheckIndexCollection()
    {
        super(CheckIndexInfo.class);
    }
    public boolean add(CheckIndexInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CheckIndexCollection item)
    {
    	return addObjectCollection(item);
    }
    public boolean remove(CheckIndexInfo item)
    {
        return removeObject(item);
    }
    /**
     * The cast throws ClassCastException if the stored object at that index is not a
     * CheckIndexInfo.
     */
    public CheckIndexInfo get(int index)
    {
        return(CheckIndexInfo)getObject(index);
    }
    public CheckIndexInfo get(Object key)
    {
        return(CheckIndexInfo)getObject(key);
    }
    public void set(int index, CheckIndexInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CheckIndexInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(CheckIndexInfo item)
    {
        // The super prefix is required: without it this call resolves to itself and recurses
        // forever.
        return super.indexOf(item);
    }
}
