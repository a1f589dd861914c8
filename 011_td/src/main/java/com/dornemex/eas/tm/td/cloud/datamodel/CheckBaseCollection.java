/*
 * Typed wrapper over AbstractObjectCollection for CheckBaseInfo items; every method forwards to a
 * base method, casting results where needed.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CheckBaseCollection extends AbstractObjectCollection 
{
    public CheckBaseCollection()
    {
        super(CheckBaseInfo.class);
    }
    public boolean add(CheckBaseInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CheckBaseCollection item)
    {
    	return addObjectCollection(item);
    }
    public boolean remove(CheckBaseInfo item)
    {
        return removeObject(item);
    }
    public CheckBaseInfo get(int index)
    {
        return(CheckBaseInfo)getObject(index);
    }
    public CheckBaseInfo get(Object key)
    {
        return(CheckBaseInfo)getObject(key);
    }
    public void set(int index, CheckBaseInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CheckBaseInfo item)
    {
        return containsObject(item);
    }
    /**
     * A CheckBaseInfo held in a variable of type Object binds here and is looked up as a key, not
     * as an item.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(CheckBaseInfo item)
    {
        // The super prefix avoids binding to this same method, which would recurse without end.
        return super.indexOf(item);
    }
}
