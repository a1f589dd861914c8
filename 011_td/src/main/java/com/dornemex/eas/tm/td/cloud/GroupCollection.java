/*
 * Typed collection of GroupInfo on AbstractObjectCollection: adds and removes forward to the base
 * object methods, and reads cast back to GroupInfo, so callers work with GroupInfo directly.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class GroupCollection extends AbstractObjectCollection 
{
    public GroupCollection()
    {
        super(GroupInfo.class);
    }
    public boolean add(GroupInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(GroupCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(GroupInfo item)
    {
        return removeObject(item);
    }
    /**
     * get(int) reads by position and get(Object) by key; passing an Integer object, not an int,
     * selects the key version.
     */
    public GroupInfo get(int index)
    {
        return(GroupInfo)getObject(index);
    }
    public GroupInfo get(Object key)
    {
        return(GroupInfo)getObject(key);
    }
    public void set(int index, GroupInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(GroupInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(GroupInfo item)
    {
        return super.indexOf(item);
    }
}
