/*
 * Typed collection of WriteBackDefInfo built on AbstractObjectCollection. Each method forwards to
 * a base-class operation and casts the result, so callers get WriteBackDefInfo instead of a
 * general object.
 */
package com.dornemex.eas.tm.im.common.writeback;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class WriteBackDefCollection extends AbstractObjectCollection 
{
    public WriteBackDefCollection()
    {
        // Passes the element class to the base collection, which ties this collection to
        // WriteBackDefInfo.
        super(WriteBackDefInfo.class);
    }
    public boolean add(WriteBackDefInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(WriteBackDefCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(WriteBackDefInfo item)
    {
        return removeObject(item);
    }
    public WriteBackDefInfo get(int index)
    {
        return(WriteBackDefInfo)getObject(index);
    }
    public WriteBackDefInfo get(Object key)
    {
        return(WriteBackDefInfo)getObject(key);
    }
    public void set(int index, WriteBackDefInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(WriteBackDefInfo item)
    {
        return containsObject(item);
    }
    /**
     * A call with a WriteBackDefInfo argument picks contains(WriteBackDefInfo) as the more
     * specific overload; this version is reached only for other argument types and tests by key.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(WriteBackDefInfo item)
    {
        return super.indexOf(item);
    }
}
