/*
 * Collection of ServeItemInfo over AbstractObjectCollection whose methods cast or narrow, then
 * delegate to the base class with the element class set in the constructor.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ServeItemCollection extends AbstractObjectCollection 
{
    public ServeItemCollection()
    {
        super(ServeItemInfo.class);
    }
    public boolean add(ServeItemInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(ServeItemCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(ServeItemInfo item)
    {
        return removeObject(item);
    }
    public ServeItemInfo get(int index)
    {
        return(ServeItemInfo)getObject(index);
    }
    /**
     * A boxed Integer argument lands here, not in get(int), and is treated as a key.
     */
    public ServeItemInfo get(Object key)
    {
        return(ServeItemInfo)getObject(key);
    }
    public void set(int index, ServeItemInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ServeItemInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * 查找对象索引
     */
    public int indexOf(ServeItemInfo item)
    {
        // The super qualifier keeps this call from picking this overload again and recursing
        // without end.
        return super.indexOf(item);
    }
}
