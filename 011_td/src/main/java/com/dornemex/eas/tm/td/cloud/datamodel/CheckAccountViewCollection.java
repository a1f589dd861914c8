/*
 * Typed wrapper over AbstractObjectCollection for CheckAccountViewInfo items: each method either
 * forwards to the matching base-class method or casts its result.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CheckAccountViewCollection extends AbstractObjectCollection 
{
    public CheckAccountViewCollection()
    {
        // Passes the element class to the base collection.
        super(CheckAccountViewInfo.class);
    }
    public boolean add(CheckAccountViewInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CheckAccountViewCollection item)
    {
    	return addObjectCollection(item);
    }
    public boolean remove(CheckAccountViewInfo item)
    {
        return removeObject(item);
    }
    public CheckAccountViewInfo get(int index)
    {
        return(CheckAccountViewInfo)getObject(index);
    }
    /**
     * Looks up by key; an int argument binds to get(int) instead, so a call with a literal index
     * is never read as a key.
     */
    public CheckAccountViewInfo get(Object key)
    {
        return(CheckAccountViewInfo)getObject(key);
    }
    public void set(int index, CheckAccountViewInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CheckAccountViewInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * The super prefix is needed, because a bare indexOf(item) would bind to this same method and
     * recurse until the stack overflows.
     */
    public int indexOf(CheckAccountViewInfo item)
    {
        return super.indexOf(item);
    }
}
