/*
 * Typed wrapper over AbstractObjectCollection for connection records; each method forwards to an
 * untyped base method and casts where needed.
 */
package com.dornemex.shr.easupgrade.compensation;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class UpGradeConnectionCollection extends AbstractObjectCollection
{
    public UpGradeConnectionCollection()
    {
        super(UpGradeConnectionInfo.class);
    }
    public boolean add(UpGradeConnectionInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(UpGradeConnectionCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(UpGradeConnectionInfo item)
    {
        return removeObject(item);
    }
    public UpGradeConnectionInfo get(int index)
    {
        return (UpGradeConnectionInfo) getObject(index);
    }
    public UpGradeConnectionInfo get(Object key)
    {
        return (UpGradeConnectionInfo) getObject(key);
    }
    public void set(int index, UpGradeConnectionInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(UpGradeConnectionInfo item)
    {
        return containsObject(item);
    }
    /**
     * Overload choice decides the check: an UpGradeConnectionInfo held in a variable of type
     * Object goes to this key check, not to containsObject.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
}
