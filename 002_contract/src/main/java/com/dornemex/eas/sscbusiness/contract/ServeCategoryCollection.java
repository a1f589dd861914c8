/*
 * Type-safe collection of ServeCategoryInfo over AbstractObjectCollection, where each method is a
 * one-line delegate that narrows its parameters or casts its results.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ServeCategoryCollection extends AbstractObjectCollection 
{
    public ServeCategoryCollection()
    {
        super(ServeCategoryInfo.class);
    }
    public boolean add(ServeCategoryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(ServeCategoryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(ServeCategoryInfo item)
    {
        return removeObject(item);
    }
    public ServeCategoryInfo get(int index)
    {
        return(ServeCategoryInfo)getObject(index);
    }
    public ServeCategoryInfo get(Object key)
    {
        return(ServeCategoryInfo)getObject(key);
    }
    public void set(int index, ServeCategoryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ServeCategoryInfo item)
    {
        return containsObject(item);
    }
    /**
     * An item whose static type is Object is routed here and checked as a key, not as a member.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * 查找对象索引
     */
    public int indexOf(ServeCategoryInfo item)
    {
        // Without super this call would invoke itself forever, because this overload is the
        // closest match for a ServeCategoryInfo argument.
        return super.indexOf(item);
    }
}
