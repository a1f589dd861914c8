/*
 * Typed wrapper over AbstractObjectCollection holding IMBillBaseInfo, casting the untyped
 * inherited results back to that type. Elements are reached by position or by key through separate
 * overloads: get(3) reads position 3, while get(Integer.valueOf(3)) is a key lookup.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class IMBillBaseCollection extends AbstractObjectCollection 
{
    public IMBillBaseCollection()
    {
        super(IMBillBaseInfo.class);
    }
    public boolean add(IMBillBaseInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(IMBillBaseCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(IMBillBaseInfo item)
    {
        return removeObject(item);
    }
    public IMBillBaseInfo get(int index)
    {
        return(IMBillBaseInfo)getObject(index);
    }
    public IMBillBaseInfo get(Object key)
    {
        return(IMBillBaseInfo)getObject(key);
    }
    public void set(int index, IMBillBaseInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(IMBillBaseInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * Calls super.indexOf explicitly, because an unqualified indexOf(item) would resolve to this
     * overload and recurse without end.
     */
    public int indexOf(IMBillBaseInfo item)
    {
        return super.indexOf(item);
    }
}
