/*
 * Typed wrapper over AbstractObjectCollection for UserGroupInfo items. The constructor fixes the
 * element class, and each method forwards to an inherited primitive, either taking a UserGroupInfo
 * or casting the result, so callers avoid casts.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class UserGroupCollection extends AbstractObjectCollection 
{
    public UserGroupCollection()
    {
        super(UserGroupInfo.class);
    }
    public boolean add(UserGroupInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(UserGroupCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(UserGroupInfo item)
    {
        return removeObject(item);
    }
    public UserGroupInfo get(int index)
    {
        return(UserGroupInfo)getObject(index);
    }
    /**
     * Overloads bind by static type, so an Integer variable picks this key lookup rather than
     * get(int). The cast fails with ClassCastException if the stored object is not a
     * UserGroupInfo.
     */
    public UserGroupInfo get(Object key)
    {
        return(UserGroupInfo)getObject(key);
    }
    public void set(int index, UserGroupInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(UserGroupInfo item)
    {
        return containsObject(item);
    }
    /**
     * A UserGroupInfo held in an Object-typed variable lands in this key check rather than
     * containsObject, because the overload is chosen by static type.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(UserGroupInfo item)
    {
        return super.indexOf(item);
    }
}
